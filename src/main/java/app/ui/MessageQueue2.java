/*
 * Keeps a deduplicated queue of chat messages keyed by uuid, with a capacity that bounds batches.
 * enqueue adds with addFirst and poll removes with removeLastOrNull, and the deque and id set
 * change together under the object's lock. trim drains one batch or, when little is queued,
 * everything; snapshot reads up to capacity items.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class MessageQueue2 {
    
 /**
  * Batch size used by trim and snapshot; it does not limit how many messages enqueue accepts.
  */
 public final int capacity; 
 public final FragmentDeque<ChatMessage4> deque;
   /**
    * Holds the uuid of each queued message so that duplicates can be rejected.
    */
   public final LinkedHashSet<String> ids ;
    
public MessageQueue2(final int capacity) {
        this.capacity = capacity;
        this.deque = new FragmentDeque<>();
        this.ids = new LinkedHashSet<>();
        this.deque.size();
    }
   
   public final synchronized void clear() {
      this.deque.clear();
       this.ids.clear();
    }
    
    public final synchronized ChatMessage4 poll() 
    {
       // An empty deque gives null, and the ids stay as they are.
       final ChatMessage4 l = this.deque.removeLastOrNull();
        if (l == null) {return null;}
       this.ids.remove(l.getUuid());
        return l;
    }
    
    /**
     * With capacity 10, eight queued messages are all cleared, while 25 queued leave 15 after ten
     * are polled.
     */
    public final synchronized void trim() {
        if (this.deque.size() <= capacity) {
            ListUtils17.toList(this.deque);
            clear();
            return;
        }

        // Drops up to one batch of capacity messages
        final ArrayList<ChatMessage4> list = new ArrayList<ChatMessage4>();

        // Each poll also removes the message's uuid, so a removed message can be queued again
        // later.
        while (!this.deque.isEmpty() && list.size() < this.capacity) {
            final ChatMessage4 poll = poll();
            if (poll == null) {
                break;
            }
            list.add(poll);
        }
    }

    public final synchronized void enqueue( ChatMessage4 message) {
            // A message whose uuid is already present is ignored, even if its other fields differ.
            if (this.ids.contains(message.getUuid())) {return;}
            this.deque.addFirst(message);
            this.ids.add(message.getUuid());
    }
    
    /**
     * Not synchronized as a whole, so calls from other threads can fall between items.
     */
    public final void enqueueAll(final List<? extends ChatMessage4> list) {
            for (final ChatMessage4 next : list) {
                this.enqueue(next);
            }
    }
    
     public final synchronized boolean isEmpty() {return this.deque.isEmpty();}
   
   /**
    * Hands the deque and capacity to ListUtils17.take while the lock is held.
    */
   public final synchronized List<ChatMessage4> snapshot() {return ListUtils17.take(this.deque, this.capacity);}
}
