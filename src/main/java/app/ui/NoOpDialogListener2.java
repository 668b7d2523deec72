/*
 * DialogListener whose callbacks all do nothing, for callers that must pass a listener but need no
 * dialog, share or channel notifications; every event it receives is ignored.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import java.util.HashMap;

public final class NoOpDialogListener2 implements DialogListener {

    @Override
    public final void onCustomEvent(String s, String s2, Bundle bundle) {}

    @Override
    public final void onDialogHidden(Dialog d) {}

    @Override
    public final void onDialogShown(Dialog d) {}

    /**
     * Failures are dropped as well, so nothing is logged or rethrown.
     */
    @Override
    public final void onFailure(Throwable t) {}

    @Override
    public final void onCancel() {}

    @Override
    public final void onShareSuccess(HashMap params) {}

    @Override
    public final void onChannelClick(HashMap params) {}

    @Override
    public final void onDismiss() {}

    @Override
    public final void onShareFailure(HashMap params) {}

    @Override
    public final void onShow(int eventType) {}
}
