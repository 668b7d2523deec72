/*
 * Forwards incoming live messages that carry a method name to a background executor for handling.
 */
package app.ui;

import Y.ARunnableS20S1100000_17;
import Y.ARunnableS88S0100000_3;

import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class PitayaMessageListener implements OnMessageListener {
    public final Map<Integer, String> methodNames;

    @Override
    public final void onMessage(IMessage iMessage) {
        // Null messages, and messages without a method name, are dropped before any work is
        // queued.
        if (iMessage == null) {
            return;
        }
        String methodName = iMessage.getMethodName();
        if (methodName == null) {
            return;
        }
        ((ExecutorService) TriggerSettings.liveTriggerConfigLazy.getValue()).submit(new ARunnableS88S0100000_3(new ARunnableS20S1100000_17(iMessage, methodName, 4), 97));
    }

    /**
     * Keeps the supplied map of integer keys to names; onMessage does not read it.
     */
    public PitayaMessageListener(Map<Integer, String> map) {
        this.methodNames = map;
    }
}
