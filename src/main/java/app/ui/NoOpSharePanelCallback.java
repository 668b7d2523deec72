/*
 * A SharePanelCallback in which every panel and share hook does nothing. It holds no state, so one
 * instance can serve any number of panels.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;

public final class NoOpSharePanelCallback implements SharePanelCallback {

    @Override
    public final void onShareItemsLoaded(Context context, BaseSharePackage sharePackage, List list) {
    }

    @Override
    public final void onSharePreview(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareAction(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareDismiss(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onPanelBind(View view, SharePanelConfig panelConfig, SharePanelInfo panelInfo) {
    }

    @Override
    public final void onItemSelected(Context context, BaseSharePackage sharePackage, SharePanelItem item) {
    }

    /**
     * The success flag is ignored, so successful and failed shares are handled the same way.
     */
    @Override
    public final void onShareResult(PanelItem panelItem, boolean success, BaseSharePackage sharePackage, Context context) {
    }

    /**
     * Returns Unit directly. Under the Kotlin coroutine calling convention this means the call
     * finished without suspending, and the completion continuation is never resumed.
     */
    @Override
    public final Object onShareSuspend(Context context, BaseSharePackage sharePackage, PanelItem channelItem, SuspendContinuation completion) {
        Unit unit = Unit.INSTANCE;
        SuspendMarkers.coroutineSuspended();
        return unit;
    }
}
