/*
 * Counts per-message results for a batch and signals completion once every item has reported. Each
 * result is first forwarded to the wrapped callback, then tallied under a shared lock into counter
 * and message holders the caller passes in. Several callbacks built over the same lock and holders
 * therefore share one running total for the whole list.
 */
package app.ui;

import java.util.List;

public final class AggregateResultCallback implements FakeMsgResultCallback {
    public final CompletionResultCallback callback;
    public final Object lock;
    public final IntHolder count;
    public final IntHolder successCount;
    public final ValueBox<String> lastMessage;
    public final List<FakeMsgBuilder> items;
    
    public AggregateResultCallback(
        CompletionResultCallback callback,
        Object lock,
        IntHolder count,
        IntHolder successCount,
        ValueBox<String> lastMessage,
        List<FakeMsgBuilder> items
    ) {
        this.callback = callback;
        this.lock = lock;
        this.count = count;
        this.successCount = successCount;
        this.lastMessage = lastMessage;
        this.items = items;
    }
    
    @Override
    public void onResult(FakeMsgParams message, int status, String msg) {
        // The wrapped callback sees every individual result before it is tallied, so it gets
        // onResult once per item and onComplete once after the last.
        FakeMsgResultCallback outerCallback = this.callback;
        if (outerCallback != null) {
            outerCallback.onResult(message, status, msg);
        }
        
        Object lock = this.lock;
        IntHolder count = this.count;
        IntHolder successCount = this.successCount;
        ValueBox<String> lastMessage = this.lastMessage;
        List<FakeMsgBuilder> items = this.items;
        CompletionResultCallback callback = this.callback;
        
        // Counter updates and the completion check must stay inside this lock, and every callback
        // sharing these holders must use the same lock object.
        synchronized (lock) {
            count.element++;
            if (status == 1) {
                successCount.element++;
            } else {
                // Only the most recent failure message is kept; earlier ones are overwritten.
                lastMessage.element = msg;
            }
            
            // With three items and count starting at 0, the third call reaches 3 and fires
            // onComplete; any later call passes 3 and never fires again.
            if (count.element != items.size()) {
                return;
            }
            
            if (callback != null) {
                String finalMessage = lastMessage.element;
                callback.onComplete();
            }
        }
    }
}
