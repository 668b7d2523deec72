/*
 * Debounced click handler whose doClick opens the fragment's quick-reply edit panel in NEW mode,
 * passing null for the reply.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment;

public final class QuickReplyManageClickListener extends DebouncedClickListener15 {
   public final IMQuickReplyManageFragment fragment;

   public QuickReplyManageClickListener(IMQuickReplyManageFragment fragment) {
      super(1000, 2);
      this.fragment = fragment;
   }

   @Override
   public final void doClick(View view) {
      this.fragment.showEditPanel(QuickReplyAction.NEW, null);
   }
}
