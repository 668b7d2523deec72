/*
 * Writes the current size of the page recorder's shared page-info map into the given JSON object
 * under page_info_map_size.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PageInfoMapSizeWriter extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object json) {
    try {
      ((JSONObject) json).putOpt("page_info_map_size", PageRecorder.instance.getSynBtmIdPageRelatedInfoMap2().size());
      return Unit.INSTANCE;
    } catch (Throwable e) {
      // Any throwable, a JSONException included, leaves unchanged through rethrow.
      throw rethrow(e);
    }
  }

  public PageInfoMapSizeWriter() {
    super(1);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
