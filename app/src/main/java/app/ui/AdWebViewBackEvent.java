/*
 * An immutable event that identifies a web view only by an int hash and posts itself to EventBus2,
 * either normally or as sticky.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class AdWebViewBackEvent implements IEvent {
   public final int webViewHash;

   public AdWebViewBackEvent(int webViewHash) {
      this.webViewHash = webViewHash;
   }

   /**
    * Two events are equal exactly when their hashes match, so the hash serves directly as hashCode
    * and duplicate posts compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      return this == other
         ? true
         : (!(other instanceof AdWebViewBackEvent) ? false : this.webViewHash == ((AdWebViewBackEvent)other).webViewHash);
   }

   @Override
   public final int hashCode() {
      return this.webViewHash;
   }

   /**
    * Returns the same event so the caller can chain calls or keep a reference to it.
    */
   @Override
   public final IEvent post() {
      EventBus2.post(this);
      return this;
   }

   @Override
   public final IEvent postSticky() {
      EventBus2.postSticky(this);
      return this;
   }

   @Override
   public final String toString() {
      // The label printed here is AdWebViewFragmentBackEvent rather than the class name, so log
      // searches must use that label.
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("AdWebViewFragmentBackEvent(webViewHash=");
      builder.append(this.webViewHash);
      builder.append(')');
      return StringBuilderUtils.release(builder);
   }
}
