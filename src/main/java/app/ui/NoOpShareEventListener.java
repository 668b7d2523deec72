/*
 * Implements every ShareEventListener callback with an empty body. It suits callers that must pass
 * a listener but want no reaction to dialog, panel or share lifecycle events. It keeps no state,
 * so one instance can be shared freely.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;

public final class NoOpShareEventListener implements ShareEventListener {

    @Override
    public final void onDialogShown(Dialog dialog) {
    }

    @Override
    public final void onDialogDismissed(Dialog dialog) {
    }

    @Override
    public final void onPanelOpened() {
    }

    @Override
    public final void onPanelClosed() {
    }

    /**
     * The parameter maps passed to these three event callbacks are neither read nor modified.
     */
    @Override
    public final void onShareEvent(HashMap<String, String> params) {
    }

    @Override
    public final void onShareSheetEvent(HashMap<String, String> params) {
    }

    @Override
    public final void onShareChannelEvent(HashMap<String, String> params) {
    }

    @Override
    public final void onSharePrepared(BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareStart(BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareSuccess(BaseSharePackage sharePackage) {
    }

    /**
     * The failure reason is discarded, so nothing is logged or reported.
     */
    @Override
    public final void onShareFailed(BaseSharePackage sharePackage, String reason) {
    }

    @Override
    public final void onShareCanceled(BaseSharePackage sharePackage) {
    }
}
