/*
 * Implements every LongPressCallback3 method as a no-op. A share call can therefore receive a
 * callback when its errors, results, dialog events, actions and dismissal need no handling.
 * ShareGuideClickListener passes a new instance to IShareService.share.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import java.util.HashMap;

public final class EmptyShareCallback implements LongPressCallback3 {
    @Override
    public void onError(Throwable ex) {
    }

    @Override
    public void onShareResult(HashMap results) {
    }

    @Override
    public void onShareClick(HashMap results) {
    }

    @Override
    public void onShareEvent(HashMap results) {
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
    }

    @Override
    public void onDialogReady(Dialog dialog) {
    }

    @Override
    public void onAction(String key, String value, Bundle extras) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow(int position) {
    }
}
