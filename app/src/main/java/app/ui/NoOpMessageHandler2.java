/*
 * Provides one shared WeakHandler.IHandler instance whose handleMsg does nothing, so any message
 * it receives is dropped.
 */
package app.ui;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class NoOpMessageHandler2 implements WeakHandler.IHandler {
    public static final NoOpMessageHandler2 INSTANCE = new NoOpMessageHandler2();

    @Override
    public final void handleMsg(Message message) {
    }
}
