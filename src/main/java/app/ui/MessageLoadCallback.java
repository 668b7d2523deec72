/*
 * Handles the result of loading messages for its owner. Both outcomes report the original message
 * list to BindingHolderAp.onMessagesLoaded and clear the owner's loading flag. On success it also
 * trims the owner's first and second queues when the matching batches held items, requeues loaded
 * messages that failed with a blocked error, and emits 1 on updateSubject while any queue still
 * has work.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class MessageLoadCallback implements ContentUpdateCallback {
    
   /**
    * Owns the loading flag, the three queues and the update subject that this callback changes.
    */
   public final BindingHolderAp owner;
  public final List<ChatMessage4> messages; 
    public final List<ChatMessage4> firstBatch;
   public final List<ChatMessage4> secondBatch;
    
    /**
     * The lists are stored as given, without copying, so later changes by the caller show through
     * here.
     */
    public MessageLoadCallback(final BindingHolderAp owner, final List<? extends ChatMessage4> list, final List<? extends ChatMessage4> list2, final List<? extends ChatMessage4> list3) {
        this.owner = owner;
        this.messages = (List)list;
        this.firstBatch = (List)list2;
        this.secondBatch = (List)list3;
    }
    
    /**
     * Reports the requested messages as not loaded and releases the loading flag so another load
     * can start.
     */
    @Override
    public void onError(final ApiError2 it) {
        final List<ChatMessage4> list = this.messages;
        BindingHolderAp.onMessagesLoaded(list, false);
        this.owner.loading.set(false);
    }
   
   /**
    * The result must be a List of ChatMessage4; any other type fails at the cast.
    */
   @Override
   public void onSuccess( Object o) {
        final List<ChatMessage4> list = (List) o;
       final List<ChatMessage4> list3 = this.messages; 

        BindingHolderAp.onMessagesLoaded(list3, true);
        this.owner.loading.set(false);
       
        // A non-empty batch means the matching queue fed this load, so that queue is trimmed.
        if (!this.firstBatch.isEmpty()) {
            this.owner.firstQueue.trim();
        }
        if (!this.secondBatch.isEmpty()) {
            this.owner.secondQueue.trim();
        }

        // Loaded messages that failed as blocked are queued again
        final ArrayList<ChatMessage4> list2 = new ArrayList<>();

        final List<ChatMessage4> list4 = list;
        for (final Object next : list4) {
            final ChatMessage4 chatMessage = (ChatMessage4)next;

            if (MessageHelper2.isBlockedError(chatMessage)) {
                list2.add(chatMessage);
            }
        }
        if (!list2.isEmpty()) {
            // enqueueAll skips messages whose uuid is already queued, so a message that keeps
            // failing is not duplicated.
            this.owner.getBlockedQueue().enqueueAll((List)list2);
        }
        
        // For example, if only the blocked queue got two messages, 1 is still sent so processing
        // goes on.
        if (!this.owner.secondQueue.isEmpty() || !this.owner.firstQueue.isEmpty() || !this.owner.getBlockedQueue().isEmpty()) {
            this.owner.updateSubject.onNext(1);
        }
        return;
    }
}
