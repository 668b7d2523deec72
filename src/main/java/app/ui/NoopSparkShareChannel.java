/*
 * Implements the share bottom-sheet callbacks with no reporting. Only onChannelSelected does
 * anything: it calls SuspendHelper.prepare and returns Unit. It mirrors SparkShareChannel, minus
 * the calls that report channels to a business object.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;

public final class NoopSparkShareChannel implements app.ui.BottomSheetCallback2 {

    @Override
    public Object onChannelSelected(Context context, BaseSharePackage sharePackage, app.ui.PanelItem channel, app.ui.ResumeCallback continuation) {
        // Unit.INSTANCE is returned directly as the result, after prepare runs; the continuation
        // argument is not touched.
        Unit unit = Unit.INSTANCE;
        app.ui.SuspendHelper.prepare();
        return unit;
    }
    @Override
    public void onItemsUpdated(Context context, BaseSharePackage sharePackage, List items) {
    }
    @Override
    public void onEnd(Context context, BaseSharePackage sharePackage) {
    }
    @Override
    public void onStart(Context context, BaseSharePackage sharePackage) {
    }
    @Override
    public void onPrepare(Context context, BaseSharePackage sharePackage) {
    }
    @Override
    public void onItemBound(View view, app.ui.ProductListState2 item, app.ui.SharePanelInfo2 panelInfo) {
    }
    @Override
    public void onShareSent(app.ui.PanelItem channel, boolean success, BaseSharePackage sharePackage, Context context) {
    }
    @Override
    public void onActionClick(Context context, BaseSharePackage sharePackage, app.ui.SharePanelItem action) {
    }

    /**
     * Has no state, so any instance behaves the same as any other.
     */
    public NoopSparkShareChannel() {
    }

}
