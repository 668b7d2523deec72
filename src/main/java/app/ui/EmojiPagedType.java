/*
 * Splits a list of Emoji into pages of eight for a sticker panel tab, wrapping each emoji in a
 * MixedStickerItem named by EmojiNameUtils. hasEmojis drives the paging. With a non-empty list,
 * pages have eight slots and the page count rounds up. With a null or empty list, one page of size
 * one is reported.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.emoji.model.Emoji;

import java.util.ArrayList;
import java.util.List;

public final class EmojiPagedType extends BaseEmojiType {
   public List<Emoji> emojis;

   @Override
   public final boolean hasEmojis() {
      List list = this.emojis;
      boolean notEmpty = false;
      boolean result = notEmpty;
      if (list != null) {
         result = notEmpty;
         if (list.size() > 0) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int getPageSize() {
      int size;
      if (this.hasEmojis()) {
         size = 8;
      } else {
         size = 1;
      }

      return size;
   }

   @Override
   public final String getIconUrl() {
      throw null;
   }

   @Override
   public final String getName() {
      throw null;
   }

   @Override
   public final int getPageCount() {
      // Ceiling division: 17 emojis give (17-1)/8+1 = 3 pages and 8 give 1. A null or empty list
      // still reports one page.
      return !this.hasEmojis() ? 1 : (this.emojis.size() - 1) / 8 + 1;
   }

   @Override
   public final List<MixedStickerItem> getItems() {
      // Walks the whole list, so the result size equals emojis.size(); the 8 is only an initial
      // capacity. emojis must be non-null here.
      ArrayList items = new ArrayList(8);

      for(int index = 0; index < this.emojis.size(); ++index) {
         MixedStickerItem item = new MixedStickerItem();
         if (index >= 0 && index < this.emojis.size()) {
            Emoji emoji = (Emoji)ListProtector.get(this.emojis, index);
            // A null entry still yields a blank item, which keeps later positions aligned.
            if (emoji != null) {
               item.emojiName = EmojiNameUtils.getEmojiName(emoji);
               item.emoji = emoji;
            }
         }

         items.add(item);
      }

      return items;
   }

   @Override
   public final List<MixedStickerItem> getPageItems(int page) {
      ArrayList items = new ArrayList(8);

      // Always yields exactly eight items, and slots past the end of the list stay blank so the
      // grid keeps its shape. Page 2 of 17 emojis covers indexes 16 to 23, giving one filled item
      // and seven blank.
      for(int index = page * 8; index < (page + 1) * 8; ++index) {
         MixedStickerItem item = new MixedStickerItem();
         if (index >= 0 && index < this.emojis.size()) {
            Emoji emoji = (Emoji)ListProtector.get(this.emojis, index);
            if (emoji != null) {
               item.emojiName = EmojiNameUtils.getEmojiName(emoji);
               item.emoji = emoji;
            }
         }

         items.add(item);
      }

      return items;
   }

   @Override
   public final int getSpanCount() {
      return 2;
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   @Override
   public final String getDescription() {
      StringBuilderUtils.newBuilder().append(2).append("-");
      throw null;
   }

   @Override
   public final Drawable getIcon(Context context) {
      return null;
   }
}
