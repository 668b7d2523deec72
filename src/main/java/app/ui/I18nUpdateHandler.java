package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.android.livesdk.i18n.I18nUpdateManager;

/**
 * Handler callback for the i18n manager; it handles only message code 0.
 */
public final class I18nUpdateHandler implements Handler.Callback {

    public final I18nUpdateManager manager;

    public I18nUpdateHandler(I18nUpdateManager i18nUpdateManager) {
        this.manager = i18nUpdateManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // For any code other than 0 it returns false, so the Handler's own handleMessage gets that
        // message.
        if (message.what != 0) {
            return false;
        }
        I18nUpdateManager i18nUpdateManager = this.manager;
        // The key and value are read when the message runs, not when it was sent, so the latest
        // pending pair is applied.
        i18nUpdateManager.runPendingUpdate(i18nUpdateManager.pendingKey, i18nUpdateManager.pendingValue);
        return true;
    }
}
