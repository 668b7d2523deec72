/*
 * A callback that re-initializes the big-image dialog's view model. It sends an InitData2 intent
 * with the current scene, the dialog's sceneType, the stored source string as the session id, and
 * the dialog's own source.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryBigImageStylePanelDialog;

public final class BigImageStyleApplier implements DialogCallback2 {
    public final AiSummaryBigImageStylePanelDialog dialog;
    public final String source;

    public BigImageStyleApplier(AiSummaryBigImageStylePanelDialog aiSummaryBigImageStylePanelDialog, String source) {
        this.dialog = aiSummaryBigImageStylePanelDialog;
        this.source = source;
    }

    @Override
    public final void onCallback() {
        AiSummaryBigImageStylePanelDialog dialog = this.dialog;
        String sessionId = source;
        dialog.getViewModel().sendIntent(new InitData2(BroadcastSceneManager.INSTANCE.getCurrentScene(), dialog.sceneType, sessionId,
                dialog.source == null ? "live_capsule" : dialog.source, 3));
    }
}
