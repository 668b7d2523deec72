/*
 * Page listener that ignores every lifecycle, dialog and reset event and acts only on clicks. A
 * click on a view whose data entity tracks the CLICK type is logged in one of two ways.
 * onViewClick logs a new view event with an empty parameter map. The tracked-click callback goes
 * through the flagged log call with the flag set to true.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ss.android.ugc.aweme.nxet.event.EventDispatch;

public final class PageLoadListener2 implements PageEventListener {
    public static final PageLoadListener2 INSTANCE = new PageLoadListener2();

    @Override public void onAppForeground() {}
    @Override public void onEventEnd() {}
    @Override public void onActivityChanged(Activity activity) {}
    @Override public void onFragmentResumed(PageContext4 fragmentInfo) {}
    @Override public void onFragmentDestroyed(PageContext4 fragmentInfo) {}
    @Override public void onFragmentStarted(PageContext4 fragmentInfo) {}
    @Override public void onPause() {}
    @Override public void onStop() {}
    @Override public void onDestroy() {}
    @Override public void onDialogShown(Activity activity, Dialog dialog) {}
    @Override public void onDialogDismissed(Activity activity, Dialog dialog) {}
    @Override public void onReset() {}

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewClick(View view) {
        DataEntity nxetTag = ViewNodeUtils.getDataEntity(view);
        // A view with no data entity, or whose entity does not track CLICK, produces no log.
        if (nxetTag != null && nxetTag.isTracked(ClickType10.CLICK)) {
            EventDispatch.doLog(new ViewEvent3(view, ClickType10.CLICK, null, MapUtilsKt.emptyMap()));
        }
    }

    @Override
    public void onViewClickTracked(View view) {
        DataEntity nxetTag = ViewNodeUtils.getDataEntity(view);
        if (nxetTag != null && nxetTag.isTracked(ClickType10.CLICK)) {
            EventDispatch.doLogWithFlag(view, ClickType10.CLICK, null, true);
        }
    }
}
