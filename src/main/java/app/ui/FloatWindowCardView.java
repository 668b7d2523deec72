/*
 * Card view that holds a replaceable FloatWindowDelegate. The field is assigned only through
 * setDelegate or direct access, so it is null after construction until one of them is used.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class FloatWindowCardView extends BaseCardView {
   public FloatWindowDelegate delegate;

   public final FloatWindowDelegate getDelegate() {
      return this.delegate;
   }

   public final void setDelegate(FloatWindowDelegate delegate) {
      this.delegate = delegate;
   }

   public FloatWindowCardView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

}
