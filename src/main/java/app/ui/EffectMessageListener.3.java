/*
 * Implements the effect SDK MessageCenter listener callback, which receives sender, state, error
 * code and message.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

public final class EffectMessageListener implements MessageCenter.Listener {
    @Override
    public final void onMessageReceived(int sender, int state, int errorCode, String message) {
        throw null;
    }

}
