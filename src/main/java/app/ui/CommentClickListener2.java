/*
 * Result callback that looks up the item at the reported position in the wrapped model's item
 * list. When that item is a DebugInfoItem, it adds the item's title as a tag on the given tab.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class CommentClickListener2 implements ResultCallback37 {
   public final CommentWrapper model;

   public CommentClickListener2(CommentWrapper model) {
      this.model = model;
   }

   @Override
   public final void onResult(Tab2 tab, int position) {
      List<DiffItem2> items = this.model.items;
      DiffItem2 item = null;
      if (items != null) {
         item = ListProtector.get(items, position);
      }

      if (item instanceof DebugInfoItem) {
         tab.addTag(((DebugInfoItem) item).getTitle());
      }

   }
}
