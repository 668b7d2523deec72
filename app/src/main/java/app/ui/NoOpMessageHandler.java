/*
 * Message callback for AppForegroundMonitor2's handler; it ignores every message, so only posted
 * Runnables take effect.
 */
package app.ui;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class NoOpMessageHandler implements WeakHandler.IHandler {
    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public final void handleMsg(Message message) {
    }
}
