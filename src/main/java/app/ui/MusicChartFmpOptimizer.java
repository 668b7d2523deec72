/*
 * On render, tags a LynxView with the monitor context music_chart_fmp_opti=true; views of any
 * other type are left untouched.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.monitorV2.lynx.LynxViewMonitor;
import com.zenlafen.tasm.LynxView;

public final class MusicChartFmpOptimizer extends AbsKitHandler {
  @Override
  public final void onRender(KitView kitView) {
    View view = kitView.getView();
    if (view instanceof LynxView) {
      LynxViewMonitor.Companion companion = LynxViewMonitor.Companion;

      companion.getClass();
      LynxViewMonitor.INSTANCE.addContext((LynxView) view, "music_chart_fmp_opti", "true");
    }
  }
}
