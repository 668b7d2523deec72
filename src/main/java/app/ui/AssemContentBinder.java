/*
 * Configuration callback that fills a BannerProtocolHolder with a fixed view id and the captured
 * assem as its component, then returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemContentBinder extends LambdaBase implements Function1 {
  public final ReusedUIContentAssem<? extends PagingMarker> assem;

  @Override
  public Object invoke(Object obj) {
    BannerProtocolHolder gp = (BannerProtocolHolder) obj;
    gp.viewId = R.id.i9u;
    // The assem must also be a BaseCellTriggerComponent, or this cast throws ClassCastException.
    gp.component = (BaseCellTriggerComponent) assem;
    return Unit.INSTANCE;
  }

  public AssemContentBinder(ReusedUIContentAssem<? extends PagingMarker> assem) {
    super(1);
    this.assem = assem;
  }
}
