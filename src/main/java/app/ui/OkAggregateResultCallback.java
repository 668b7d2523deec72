/*
 * Same batch tally as the general aggregate callback, built around an AutoMessageDeliveryTask.
 * Each result is passed to that task, then counted under the shared lock. The task's onComplete
 * fires once, when the number of reported results equals the item count.
 */
package app.ui;

import java.util.List;

public final class OkAggregateResultCallback implements FakeMsgResultCallback {
    public final CompletionResultCallback callback;
    public final Object lock;
    public final IntHolder count;
    public final IntHolder successCount;
    public final ValueBox<String> lastMessage;
    public final List<FakeMsgBuilder> items;
    
    /**
     * The task is stored in a CompletionResultCallback field, so it receives both per-item results
     * and the final completion.
     */
    public OkAggregateResultCallback(
        AutoMessageDeliveryTask callback,
        Object lock,
        IntHolder count,
        IntHolder successCount,
        ValueBox lastMessage,
        List items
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
        FakeMsgResultCallback originalCallback = this.callback;
        if (originalCallback != null) {
            originalCallback.onResult(message, status, msg);
        }
        
        Object lock = this.lock;
        IntHolder count = this.count;
        IntHolder successCount = this.successCount;
        ValueBox<String> lastMsg = this.lastMessage;
        List<FakeMsgBuilder> messageList = this.items;
        CompletionResultCallback callback = this.callback;
        
        // All callbacks sharing these holders must synchronize on this same lock, or counts can be
        // lost.
        synchronized (lock) {
            count.element++;
            if (status == 1) {
                successCount.element++;
            } else {
                // A success leaves the stored message untouched, so it holds the latest failure
                // text, or its initial value if nothing failed.
                lastMsg.element = msg;
            }
            
            // With two items, the first call leaves count at 1 and returns; the second reaches 2
            // and completes.
            if (count.element != messageList.size()) {
                return;
            }
            
            if (callback != null) {
                String lastMessage = lastMsg.element;
                callback.onComplete();
            }
        }
    }
}
