/*
 * Long-press handler for a sub-space comment row in a SpaceCommentAnchorHolder; it feeds the
 * holder's view model a CategorySelectState reducer that carries the captured item.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CategoryLongClick4 implements View.OnLongClickListener {
   public final SpaceCommentAnchorHolder holder;
   public final SubSpaceCommentItem category;

   public CategoryLongClick4(SpaceCommentAnchorHolder holder, SubSpaceCommentItem category) {
      this.holder = holder;
      this.category = category;
   }

   @Override
   public final boolean onLongClick(View view) {
      AssemViewModel model = this.holder.viewModel;
      SubSpaceCommentItem item = this.category;
      model.setState(new CategorySelectState(item));

      // Returning true tells Android the long press was handled here.
      return true;
   }
}
