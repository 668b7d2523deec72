/*
 * DialogListener whose every callback does nothing, for callers that must pass a listener but need
 * no events.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import java.util.HashMap;

public final class EmptyShareListener implements DialogListener {

    @Override
    public final void onLoaded(HashMap map) {}
    @Override
    public final void onUpdated(HashMap map) {}
    @Override
    public final void onDialogOpened(Dialog dialog) {}
    @Override
    public final void onDialogClosed(Dialog dialog) {}
    @Override
    public final void onAction(String action, String source, Bundle bundle) {}
    @Override
    public final void onSubmitted(HashMap map) {}
    @Override
    public final void onShow(int reason) {}
    @Override
    public final void onDismiss() {}
    @Override
    public final void onReset() {}
    @Override
    public final void onError(Throwable error) {}
}
