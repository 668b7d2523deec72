/*
 * CardView that inflates the notice card layout into itself and reports dismissal to listeners
 * registered through a ListenerDispatcher2.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.ss.android.ugc.tiktok.lite.R;

public final class NoticeCardView extends CardView implements ChatNoticeView {
   public final ListenerDispatcher2 listenerDispatcher;

   public Animator animator;
   public final View contentView;

   public NoticeCardView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.listenerDispatcher = new ListenerDispatcher2();
      inflate(context, R.layout.cgv, this);
      // Removes the card's own background drawable after the layout has been inflated.
      setBackground(null);
      // Looked up after inflate, because js0 exists only once the layout has been added.
      contentView = this.findViewById(R.id.js0);
   }

   @Override
   public void addDismissListener(ChangeListener3 listener) {
      this.listenerDispatcher.addListener(listener);
   }

   @Override
   public void removeDismissListener(ChangeListener3 listener) {
      this.listenerDispatcher.removeListener(listener);
   }

   @Override
   public void dismiss() {
      // Only notifies listeners; this method changes no visibility and does not touch the
      // animator.
      this.listenerDispatcher.notifyDismiss();
   }
}
