/*
 * Fans an integer out to the registered progress listeners by posting one runnable per listener
 * through the handler.
 */
package app.ui;

import com.bytedance.common.meteor.control.BaseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用回调分发器，通过 handler 将数值投递给各监听器。
 */
public abstract class CallbackDispatcher3 {
    public final List<ProgressListener15> listeners = new ArrayList<ProgressListener15>();

    public BaseHandler handler;

    public final void notifyListeners(int value) {
        for (ProgressListener15 listener : this.listeners) {
            BaseHandler baseHandler = this.handler;
            // With no handler set, every listener is skipped and the value is dropped rather than
            // delivered directly.
            if (baseHandler != null) {
                ViewUtils5.postRunnable(baseHandler, () -> listener.onProgress(value));
            }
        }
    }

}
