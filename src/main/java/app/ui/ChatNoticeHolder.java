/*
 * Holds a single mutable BannerJob reference, built for a ChatNoticeOwner.
 */
package app.ui;

public final class ChatNoticeHolder {
   public BannerJob banner;

   public ChatNoticeHolder(ChatNoticeOwner owner) {
   }
}
