/*
 * Text view that records where it was last touched and lets a caller intercept touch-down events.
 * Every non-null touch event first stores its x and y in clickX and clickY, so getClickX and
 * getClickY report the latest position, and getAnchorView returns this view. On a down event the
 * optional downListener runs first and can consume the event before TextView handling.
 * getContainer returns the parent as a FrameLayout and reports any other kind of parent through
 * ErrorReporter15.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ClickTrackingTextView extends AppCompatTextView implements ClickAnchorSource {
   /**
    * Optional callback that takes a TextView and an object; it is only stored here, and
    * getImageClick hands it back cast to the narrower TextView signature.
    */
   public Function2<? super TextView, Object, Unit> imageClick;
   public Function0<Boolean> downListener;
   /**
    * Position in this view's own coordinates, overwritten by every touch event, including moves
    * and ups, not only taps.
    */
   public float clickX;
   public float clickY;

   @Override
   public float getClickX() {
      return this.clickX;
   }

   @Override
   public float getClickY() {
      return this.clickY;
   }

   @Override
   public final View getAnchorView() {
      return this;
   }

   @Nullable
   public FrameLayout getContainer() {
      ViewParent parent = this.getParent();
      Object fallback = null;
      // A detached view returns null without reporting anything.
      if (parent == null) {
         return null;
      } else {
         boolean isFrameLayout = parent instanceof FrameLayout;
         FrameLayout layout = null;
         Object candidate;
         if (isFrameLayout) {
            candidate = parent;
         } else {
            candidate = null;
         }

         if (candidate != null) {
            layout = (FrameLayout)candidate;
            if (layout != null) {
               return layout;
            }
         }

         // Any parent that is not a FrameLayout is reported as an IllegalStateException whose
         // message includes the parent's toString, and null is then returned, so callers must
         // handle null even when the view has a parent.
         ErrorReporter15.INSTANCE.ensureNotReachHere(new IllegalStateException(StringBuilderPool.buildAndRelease(StringBuilderPool.acquire()
                 .append("this view must use FrameLayout as parent. current parent is ").append(parent))), "");
         return (FrameLayout)fallback;
      }
   }

   @Nullable
   public Function0<Boolean> getDownListener() {
      return this.downListener;
   }

   @SuppressWarnings("unchecked")
   @Nullable
   public Function2<TextView, Object, Unit> getImageClick() {
      return (Function2<TextView, Object, Unit>) this.imageClick;
   }

   @Override
   public boolean onTouchEvent(@Nullable MotionEvent event) {
      if (event != null) {
         this.setClickX(event.getX());
         this.setClickY(event.getY());
         // Action 0 is ACTION_DOWN, the only action that consults the listener; if the listener
         // returns false or is absent, normal TextView handling continues.
         if (event.getAction() == 0) {
            Function0<Boolean> listener = this.getDownListener();
            if (listener != null && listener.invoke()) {
               return true;
            }
         }
      } else {
         // A null event returns false without updating the stored coordinates or calling the
         // superclass.
         return false;
      }

      return super.onTouchEvent(event);
   }

   public void setClickX(float value) {
      this.clickX = value;
   }

   public void setClickY(float value) {
      this.clickY = value;
   }

   public void setDownListener(@Nullable Function0<Boolean> listener) {
      this.downListener = listener;
   }

   public void setImageClick(@Nullable Function2<? super TextView, Object, Unit> listener) {
      this.imageClick = listener;
   }

   public ClickTrackingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
   }

   public ClickTrackingTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
