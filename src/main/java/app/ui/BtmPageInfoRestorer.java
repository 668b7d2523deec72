/*
 * Reads a saved JSON object of page infos keyed by id from preferences. It decodes each value with
 * Gson into the page recorder's shared map, then blanks the saved entry.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class BtmPageInfoRestorer extends LambdaBase implements Function0 {
  public final ChainRecorder owner;

  // Restores the saved page info map into the recorder, clears the saved copy and tells whether there was one.
  @Override
  public final Object invoke() {
    SharedPrefsWrapper prefs = owner.getPrefs();
    String saved;
    // Missing prefs and a null stored value both count as an empty string, so nothing is restored.
    if (prefs == null || (saved = prefs.getString("btmId_btmPageInfo_map", "")) == null) {
      saved = "";
    }
    if (saved.length() > 0) {
      ChainRecorder recorder = owner;
      try {
        JSONObject object = new JSONObject(saved);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
          String btmId = keys.next();
          String pageInfoJson = object.optString(btmId);
          // Ids whose value is empty or missing are skipped; optString yields an empty string for
          // them.
          if (pageInfoJson.length() > 0) {
            BtmPageInfo pageInfo = ((Gson) recorder.gson.getValue()).fromJson(pageInfoJson, BtmPageInfo.class);
            PageRecorder.instance.getSynBtmIdPageRelatedInfoMap2().put(btmId, pageInfo);
          }
        }
        ResultCompat.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
        // A parse error ends the loop; entries already put stay in the map, and the error is
        // dropped.
        ResultCompat.constructor_impl(new ResultFailure(e));
      }
    }
    SharedPrefsWrapper prefsAfter = owner.getPrefs();
    if (prefsAfter != null) {
      // The entry is cleared whether or not parsing succeeded, so the same data is not restored
      // twice.
      prefsAfter.putString("btmId_btmPageInfo_map", "");
    }
    return saved.length() > 0;
  }

  public BtmPageInfoRestorer(ChainRecorder owner) {
    super(0);
    this.owner = owner;
  }
}
