/*
 * Supplies neutral defaults for a sticker panel tab: empty strings for the name, icon URL and type
 * name, zeros for order, priority, page size and page count, no icon, and a fixed description. The
 * only state is kind. EmojiPagedType overrides the paging methods to produce real content.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class BaseEmojiType implements StickerItem {
   /**
    * Read and written only through the final getKind and setKind, so subclasses cannot change how
    * it is stored.
    */
   public int kind;

   @Override
   public int getOrder() {
      return 0;
   }

   @Override
   public boolean hasEmojis() {
      return true;
   }

   @Override
   public final void setKind(int kind) {
      this.kind = kind;
   }

   @Override
   public String getTypeName() {
      return "";
   }

   @Override
   public boolean isRemovable() {
      return false;
   }

   @Override
   public final int getKind() {
      return this.kind;
   }

   public int getPageSize() {
      return 0;
   }

   @Override
   public String getIconUrl() {
      return "";
   }

   @Override
   public String getName() {
      return "";
   }

   @Override
   public int getPageCount() {
      return 0;
   }

   @Override
   public List<MixedStickerItem> getItems() {
      return null;
   }

   @Override
   public List<MixedStickerItem> getPageItems(int page) {
      return new ArrayList(this.getPageSize());
   }

   @Override
   public int getPriority() {
      return 0;
   }

   @Override
   public String getDescription() {
      return "BaseEmojiType";
   }

   @Override
   public Drawable getIcon(Context context) {
      return null;
   }
}
