/*
 * Passes resource download events on to one LetsDanceMainSpotBizViewElement. onStart sets the
 * element's resourceDownloading flag and posts ElementStartRunnable on the main button. onSuccess
 * clears the flag, refreshes the button and hides loading, but only once the view model reports
 * the download complete. onFail clears the flag and posts ElementFailRunnable, but only for effect
 * types the view model lists. All three callbacks log the effect type first.
 */
package app.ui;

import app.ui.lambda.ElementFailRunnable;
import app.ui.lambda.ElementStartRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ResourceDownloadAdapter implements ResourceDownloadCallback {
    public final LetsDanceMainSpotBizViewElement view;

    public ResourceDownloadAdapter(LetsDanceMainSpotBizViewElement letsDanceMainSpotBizViewElement) {
        this.view = letsDanceMainSpotBizViewElement;
    }

    @Override
    public void onStart(GameEffectType effectType) {
        Logger26.info(
                "LetsDanceMainSpotBizViewElement",
                StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                                .append("resourceDownloadListener onStart: ")
                                .append(effectType)
                ));
        this.view.resourceDownloading = true;
        ActionButton4 actionButtonMainButton = this.view.getMainButton();
        // Without a main button, the flag is still set but nothing is posted.
        if (actionButtonMainButton != null) {
            View view = actionButtonMainButton;
            ElementStartRunnable runnable = new ElementStartRunnable(this.view, 210);
            // The runnable is queued through HandlerHook.viewPost on the button rather than run
            // inline.
            HandlerHook.viewPost(view, runnable);
        }
    }

    @Override
    public void onSuccess(GameEffectType effectType) {
        Logger26.info(
                "LetsDanceMainSpotBizViewElement",
                StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                                .append("resourceDownloadListener onSuccess: ")
                                .append(effectType)
                ));
        // A partial success changes nothing: the flag, button and loading indicator update only
        // when isDownloadComplete returns true.
        if (this.view.getViewModel().isDownloadComplete()) {
            this.view.resourceDownloading = false;
            this.view.refreshMainButton();
            this.view.setLoadingVisible(false);
        }
    }

    @Override
    public void onFail(GameEffectType effectType) {
        Logger26.error(
                "LetsDanceMainSpotBizViewElement",
                StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                                .append("resourceDownloadListener onFail: ")
                                .append(effectType)
                ));
        // Failures for types the view model does not list are only logged; the flag and button are
        // left as they were.
        if (this.view.getViewModel().getResourceTypes().contains(effectType)) {
            this.view.resourceDownloading = false;
            ActionButton4 actionButtonMainButton = this.view.getMainButton();
            if (actionButtonMainButton != null) {
                View view = actionButtonMainButton;
                ElementFailRunnable runnable = new ElementFailRunnable(this.view, 282);
                HandlerHook.viewPost(view, runnable);
            }
        }
    }
}
