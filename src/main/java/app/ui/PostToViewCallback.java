/*
 * Count-change listener that forwards the old and new counts to the landscape comment page
 * container. It does this by handing a runnable to HandlerHook.viewPost on the given view.
 * getResult always returns null.
 */
package app.ui;

import Y.ARunnableS10S0102000_24;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.commentv2.commentpage.landscapevideo.LandscapeCommentPageContainer;

public final class PostToViewCallback implements OnCountChangedListener {
   public final View view;
   public final LandscapeCommentPageContainer container;

   public PostToViewCallback(View view, LandscapeCommentPageContainer container) {
      this.view = view;
      this.container = container;
   }

   @Override
   public final void onCountChanged(int oldCount, int newCount) {
      HandlerHook.viewPost(this.view, new ARunnableS10S0102000_24(this.container, oldCount, newCount, 1));
   }

   @Override
   public final Boolean getResult() {
      return null;
   }
}
