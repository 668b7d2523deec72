/*
 * TaskCallback2 wrapper that forwards one outcome to an optional delegate and then removes itself
 * from a shared CopyOnWriteArrayList.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

/** 转发结果后将自身从列表中移除。 */
public final class RemovableCallback implements TaskCallback2 {
    /**
     * Not final; when it is null, results are dropped but removal still happens.
     */
    public TaskCallback2 delegate;

    public final CopyOnWriteArrayList<RemovableCallback> callbacks;

    public RemovableCallback(TaskCallback2 delegate, CopyOnWriteArrayList<RemovableCallback> callbacks) {
        this.delegate = delegate;
        this.callbacks = callbacks;
    }

    @Override
    public void onSuccess(Object data) {
        TaskCallback2 callback = delegate;
        if (callback != null) {
            callback.onSuccess(data);
        }
        // Removal matches by identity because equals is not overridden; a second call finds
        // nothing and leaves the list unchanged.
        callbacks.remove(RemovableCallback.this);
    }

    @Override
    public void onError(PitayaException error) {
        TaskCallback2 callback = delegate;
        if (callback != null) {
            callback.onError(error);
        }
        callbacks.remove(RemovableCallback.this);
    }
}
