package app.ui;

import com.bytedance.android.live.publicscreen.impl.PublicScreenService;

/**
 * Writes each new id into a shared LongRef. When this setter's index is the last position in the
 * service's messages, it passes the stored id on to the next callback.
 */
public final class IndexedElementSetter implements IdCallback {
   public final LongRef holder;
   public final int index;
   public final PublicScreenService service;
   public final IdCallback next;

   public IndexedElementSetter(LongRef holder, int index, PublicScreenService service, IdCallbackImpl next) {
      this.holder = holder;
      this.index = index;
      this.service = service;
      this.next = next;
   }

   @Override
   public final void onIdChanged(long newId) {
      // The id is stored even when it is not forwarded. Example: with 3 messages, index 2 stores
      // and forwards, while index 0 only stores.
      this.holder.element = newId;
      // Only the last message forwards the id
      if(this.index == this.service.messages.size() - 1) {
         IdCallback callback = this.next;
         if(callback != null) {
            callback.onIdChanged(this.holder.element);
         }
      }

   }
}
