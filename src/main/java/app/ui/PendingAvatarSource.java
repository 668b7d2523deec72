/*
 * An AvatarSource3 whose getters and setters use its own pending fields instead of the inherited
 * ones. The base fields therefore keep the constructor's null, null and empty tag, and reset
 * clears only the pending values.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PendingAvatarSource extends AvatarSource3 {

  public UrlModel initialUrl = null;
  public UrlModel pendingUrl = null;

  public String pendingTag = "";
  public AvatarSize pendingSize = null;

  @Override
  public AvatarSize getSize() {
      return pendingSize;
  }

  @Override
  @Nullable
  public UrlModel getUrl() {
      return pendingUrl;
  }

  @Override
  @NotNull
  public String getTag() {
      return pendingTag;
  }

  @Override
  public void setSize(@Nullable AvatarSize size) {
      pendingSize = size;
   }

  @Override
   public void setUrl(@Nullable UrlModel url) {
      pendingUrl = url;
   }

  @Override
    public void setTag(@NotNull String tag) {
        pendingTag = tag;
   }

  @Override
   public void onReset() {
   }

   public PendingAvatarSource() {
      super(null, null, "");
   }

}
