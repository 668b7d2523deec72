/*
 * Dialog listener with no bound context. Only onAction does anything: it reports a dialog show
 * with a null source, channel and room, plus the given pid and bundle. Unlike LiveDialogCallback,
 * log events are dropped.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import java.util.HashMap;

public final class LiveDialogNoopCallback implements DialogListener {

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onDialogShow(Dialog dialog) {

    }

    @Override
    public final void onDialogDismiss(Dialog dialog) {

    }

    @Override
    public final void onAction(String pid, String action, Bundle bundle) {
        // The action string is ignored here as well.
        LiveScreenshotHelper.reportDialogShow(null, null, null, pid, bundle);
    }

    @Override
    public final void onShow(int type) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onLogEvent(HashMap map) {

    }

    @Override
    public final void onError(Throwable throwable) {

    }

    @Override
    public final void onClickLogEvent(HashMap map) {

    }

    @Override
    public final void onShowLogEvent(HashMap map) {

    }
}
