/*
 * Holds the url, size and tag for one avatar behind overridable getters and setters, so subclasses
 * can store them elsewhere. Reset clears all three through the setters and then calls the onReset
 * hook.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AvatarSource3 {

    @Nullable
   public UrlModel url;
   @Nullable
   public AvatarSize size;
   @Nullable
   public String tag;

   @Nullable
   public AvatarSize getSize() {
      return this.size;
   }

   public AvatarSource3(@Nullable UrlModel url, @Nullable AvatarSize size, @NotNull String tag) {
      super();
      this.url = url;
      this.size = size;
      this.tag = tag;
   }

   @Nullable
   public UrlModel getUrl() {
      return this.url;
   }

   @NotNull
   public String getTag() {
      return this.tag;
   }


   public final void reset() {
      // Goes through the setters, so an override such as PendingAvatarSource clears its own fields
      // instead of these.
      this.setUrl(null);
      this.setSize(null);
      // The tag is reset to an empty string, not null, to keep its not-null contract.
      this.setTag("");
      this.onReset();
   }

   public void onReset() {
   }

   public void setSize(@Nullable AvatarSize size) {
      this.size = size;
   }

   public void setUrl(@Nullable UrlModel url) {
      this.url = url;
   }

   public void setTag(@NotNull String tag) {
      this.tag = tag;
   }
}
