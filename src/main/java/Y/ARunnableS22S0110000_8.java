/*
 * Carries one target and one boolean and dispatches on a kind code to one of four deferred UI
 * tasks: two enter/exit animations and two recovery paths after a sticker pin error. The recovery
 * paths dismiss a loading dialog if it is showing, make stickers visible again, refresh and redraw
 * them, and show an error toast when the flag is set. The two-argument constructors preset the
 * flag to true. Only the animation branches go through the trace/ExceptionFilter wrapper; the
 * recovery branches let throwables propagate with the trace still open.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.FtcInfoStickerHelper;
import app.ui.ImageAdjustScene;
import app.ui.InfoStickerDialogHolder;
import app.ui.DialogUtils4;
import app.ui.StickerHostHolder;
import app.ui.TextTemplateFragment;
import app.ui.ToastBuilder2;
import app.ui.ToastHelper7;
import app.ui.TraceLogger;
import app.ui.PinDialogPanel;

import android.app.Dialog;
import android.view.View;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS22S0110000_8 implements Runnable {
    /**
     * Selects the branch; fixed at construction, and values outside 0 to 3 do nothing.
     */
    public final int kind;
    /**
     * For kinds 0 and 2 it is passed straight to the animation call; for kinds 1 and 3 it decides
     * whether the error toast is shown.
     */
    public boolean flag;
    public Object target;

    public ARunnableS22S0110000_8(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("TextTemplateScene@17d3.showOrHideAnimation$1");
                try {
                    ((TextTemplateFragment) this.target).playShowHideAnimation(this.flag);
                    TraceLogger.end("TextTemplateScene@17d3.showOrHideAnimation$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("TextTemplateScene@17d3.showOrHideAnimation$1");
                        return;
                    }
                    throw e;
                }
            case 1:
                FtcInfoStickerHelper fTCInfoStickerHelper = (FtcInfoStickerHelper) this.target;
                boolean showToast = this.flag;
                fTCInfoStickerHelper.getClass();
                TraceLogger.begin("FTCInfoStickerHelper@ec40.initPinHelper$1$onError$1L");
                PinDialogPanel pinDialogPanel = fTCInfoStickerHelper.host.pinPanel;
                // The dialog is dismissed and cleaned up only if it exists and is currently
                // showing.
                if (!(pinDialogPanel.loadingDialog == null || !pinDialogPanel.loadingDialog.isShowing() || pinDialogPanel.loadingDialog == null)) {
                    pinDialogPanel.loadingDialog.dismiss();
                    DialogUtils4.cleanUp(pinDialogPanel.loadingDialog);
                }
                // Visibility is restored before updating and invalidating, so the redraw shows the
                // stickers.
                fTCInfoStickerHelper.host.setStickerVisible(true);
                fTCInfoStickerHelper.host.updateStickers();
                fTCInfoStickerHelper.host.stickerView.invalidate();
                // The toast uses the root view's context and is skipped when the flag is false.
                if (showToast) {
                    ToastBuilder2 toastBuilder2 = new ToastBuilder2(fTCInfoStickerHelper.host.rootView.getContext());
                    toastBuilder2.setMessage(R.string.ip8);
                    toastBuilder2.show();
                }
                TraceLogger.end("FTCInfoStickerHelper@ec40.initPinHelper$1$onError$1L");
                return;
            case 2:
                TraceLogger.begin("ImageAdjustScene@250a.showOrHide$1");
                try {
                    ((ImageAdjustScene) this.target).playEnterExitAnimation(this.flag);
                    TraceLogger.end("ImageAdjustScene@250a.showOrHide$1");
                    return;
                } catch (Throwable e) {
                    if (ExceptionFilter.shouldSwallow(e)) {
                        TraceLogger.end("ImageAdjustScene@250a.showOrHide$1");
                        return;
                    }
                    throw e;
                }
            case 3:
                StickerHostHolder stickerHostHolder = (StickerHostHolder) this.target;
                boolean showErrorToast = this.flag;
                stickerHostHolder.getClass();
                TraceLogger.begin("InfoStickerHelper@8ef8.initPinHelper$1$onError$1L");
                InfoStickerDialogHolder infoStickerDialogHolder = stickerHostHolder.host.dialogHolder;
                // Also tolerates a missing dialog holder, in which case nothing is dismissed.
                if (!(infoStickerDialogHolder == null || infoStickerDialogHolder.dialog == null || !infoStickerDialogHolder.dialog.isShowing() || infoStickerDialogHolder.dialog == null)) {
                    infoStickerDialogHolder.dialog.dismiss();
                    Dialog dialog = infoStickerDialogHolder.dialog;
                    DialogUtils4.cleanUp(dialog);
                }
                stickerHostHolder.host.setStickerVisible(true);
                stickerHostHolder.host.updateStickers();
                View view = stickerHostHolder.host.stickerView;
                // With no sticker view, both the redraw and the toast are skipped, even when the
                // flag is true.
                if (view != null) {
                    view.invalidate();
                    if (showErrorToast) {
                        View stickerHost = stickerHostHolder.host.rootView;
                        CreativeToastBuilder builder = new CreativeToastBuilder();
                        builder.messageRes(R.string.ip8);
                        builder.isTuxToastLegacy(true);
                        // The toast is shown against the root view through ToastHelper7 with a
                        // fixed code and a legacy-style builder.
                        ToastHelper7.show(stickerHost, 5006, builder);
                    }
                }
                TraceLogger.end("InfoStickerHelper@8ef8.initPinHelper$1$onError$1L");
                return;
            default:
                return;
        }
    }

    /**
     * The flag defaults to true, so this recovery shows the error toast.
     */
    public ARunnableS22S0110000_8(StickerHostHolder stickerHostHolder, int i) {
        this.kind = i;
        this.target = stickerHostHolder;
        this.flag = true;
    }

    /**
     * The flag defaults to true here as well, so the toast is shown.
     */
    public ARunnableS22S0110000_8(FtcInfoStickerHelper fTCInfoStickerHelper, int i) {
        this.kind = i;
        this.target = fTCInfoStickerHelper;
        this.flag = true;
    }

    @Override
    public String toString() {
        // Prefixes the kind so instances can be identified by branch.
        return this.kind + "_" + super.toString();
    }
}
