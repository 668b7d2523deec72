/*
 * Copies a prepared BannerProtocolHolder into a ReusedContentAssemBinder along with the captured
 * component and NORMAL priority: view id, view and every extra entry.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellTriggerBinder2 extends LambdaBase implements Function1 {
  public final BaseCellTriggerComponent<? extends PagingMarker> component;

  public final BannerProtocolHolder builder;

  @Override
  public final Object invoke(Object arg0) {
    ReusedContentAssemBinder ppi = (ReusedContentAssemBinder) arg0;
    ppi.component = component;
    ppi.priority = AssemActiveState.NORMAL;
    // The holder is read when invoke runs, so changes made to it after construction are copied
    // too.
    BannerProtocolHolder gp = builder;
    ppi.viewId = gp.viewId;
    ppi.view = gp.view;
    // Entries are added to the binder's existing extras, and an equal key takes the holder's
    // value.
    for (Map.Entry<String, Object> entry : gp.extras.entrySet()) {
      Object key = entry.getKey();
      Object value = entry.getValue();
      ((Map) ppi.extras).put(key, value);
    }
    return Unit.INSTANCE;
  }

  public CellTriggerBinder2(BaseCellTriggerComponent<? extends PagingMarker> component,
                            BannerProtocolHolder builder) {
    super(1);
    this.component = component;
    this.builder = builder;
  }
}
