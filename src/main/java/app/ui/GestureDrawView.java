/*
 * Draws the finger stroke as a white 4 dp rounded line and classifies the finished gesture for the
 * InteractiveHost listener. A stroke is traced only when it starts inside the core area. Once it
 * has run 10 dp, its direction from the start point is measured, and steep strokes are rejected
 * and erased. On release, a tap outside the core area cancels, a stroke longer than 120 dp
 * confirms, and anything else resets. startX/startY, pathLength and the two flags hold one
 * gesture's state from down to up or cancel.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public final class GestureDrawView extends InteractiveListenerView {
   public final Paint paint = new Paint();
   public final Path path = new Path();
   /**
    * Path length as last measured; cleared on down but not on up or cancel.
    */
   public float pathLength;
   public final PathMeasure pathMeasure = new PathMeasure();
   public float startX;
   public float startY;
   /**
    * Set once the direction test has run, so it runs a single time per gesture.
    */
   public boolean directionChecked;
   /**
    * Once true, later moves stop drawing and return the gesture to the parent.
    */
   public boolean gestureRejected;

   public GestureDrawView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // -1 as an ARGB int is opaque white.
      this.paint.setColor(-1);
      this.paint.setAntiAlias(true);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeCap(Paint.Cap.ROUND);
      this.paint.setStrokeWidth(DensityUtils.dpToPx(4.0D));
   }

   private final float getPathLength() {
      // forceClosed is false, so the length runs along the open stroke without a closing segment
      // back to the start.
      this.pathMeasure.setPath(this.path, false);
      return this.pathMeasure.getLength();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      canvas.drawColor(0);
      canvas.drawPath(this.path, this.paint);
   }

   public final boolean isInCoreArea() {
      // Tests the gesture's start point, not the current one, so a stroke that began in the core
      // area keeps drawing after it leaves it.
      return this.getCoreAreaXRange().contains((double) this.startX) && this.getCoreAreaYRange().contains((double) this.startY);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder()
              .append("onTouchEvent event: ")
              .append(event != null ? Integer.valueOf(event.getAction()) : null));
      if (event == null) {
         return true;
      } else {
         float curX = event.getX();
         float curY = event.getY();
         switch(event.getAction()) {
         case 0:
            ViewParent downParent = this.getParent();
            if (downParent != null) {
               // Keeps parent views from intercepting the gesture before it can be classified.
               downParent.requestDisallowInterceptTouchEvent(true);
            }

            this.directionChecked = false;
            this.gestureRejected = false;
            this.path.reset();
            this.pathLength = 0.0F;
            this.startX = curX;
            this.startY = curY;
            this.path.moveTo(curX, curY);
            // Returning true on down makes the view receive the rest of the gesture.
            return true;
         case 1:
            // A tap inside the core area falls through with no callback.
            if (InteractiveListenerView.isWithinTapRange(this.startX, this.startY, curX, curY)) {
               if (!this.isInCoreArea()) {
                  InteractiveHost listener = this.getInteractiveListener();
                  if (listener != null) {
                     listener.onCancel();
                  }
               }
            } else if (this.pathLength > DensityUtils.dpToPx(120.0D)) {
               InteractiveHost listener = this.getInteractiveListener();
               if (listener != null) {
                  listener.onConfirm();
               }
            } else {
               InteractiveHost listener = this.getInteractiveListener();
               if (listener != null) {
                  listener.onReset();
               }
            }

            this.directionChecked = false;
            this.gestureRejected = false;
            this.path.reset();
            // Redraws so the cleared path disappears.
            this.invalidate();
            return true;
         case 2:
            // A start outside the core area, or a rejected stroke, goes to the else branch, which
            // lets the parent intercept and returns false.
            if (this.isInCoreArea() && !this.gestureRejected) {
               ViewParent parent = this.getParent();
               if (parent != null) {
                  parent.requestDisallowInterceptTouchEvent(true);
               }

               this.path.lineTo(curX, curY);
               this.pathLength = this.getPathLength();
               // Stays 0 on moves where no check runs; it is only logged.
               double curTouchDeg = 0.0D;
               if (!this.directionChecked && this.pathLength >= DensityUtils.dpToPx(10.0D)) {
                  this.directionChecked = true;
                  float dx = curX - this.startX;
                  float dy = curY - this.startY;
                  // A purely vertical first segment is always rejected; 180 for upward motion only
                  // reaches the log.
                  if (dx == 0.0F) {
                     if (!(dy >= 0.0F)) {
                        curTouchDeg = 180.0D;
                     }

                     this.gestureRejected = true;
                     this.path.reset();
                  } else {
                     // Purely horizontal: 90 for rightward, 270 for leftward.
                     if (dy == 0.0F) {
                        if (dx > 0.0F) {
                           curTouchDeg = 90.0D;
                        } else {
                           curTouchDeg = 270.0D;
                        }
                     } else {
                        // atan(dx/dy) lies in (-90, 90), so this offset maps each quadrant into
                        // 0–360: right-down 0–90, right-up 90–180, left-up 180–270, left-down
                        // 270–360.
                        int symbolCorrectFactor = 0;
                        if (dx > 0.0F && dy < 0.0F) {
                           symbolCorrectFactor = 180;
                        } else if (dx < 0.0F) {
                           if (dy < 0.0F) {
                              symbolCorrectFactor = 180;
                           } else if (dy > 0.0F) {
                              symbolCorrectFactor = 360;
                           }
                        }

                        // E.g. dx 10, dy -1: atan(-10) ≈ -84.3, plus 180 gives 95.7, which passes;
                        // dx 1, dy 10 gives about 5.7, which is rejected.
                        curTouchDeg = Math.toDegrees(Math.atan((double)dx / (double)dy)) + symbolCorrectFactor;
                     }

                     // Keep only strokes within 60 degrees of horizontal.
                     if (!(30.0D <= curTouchDeg && curTouchDeg <= 150.0D) && !(210.0D <= curTouchDeg && curTouchDeg <= 330.0D)) {
                        this.gestureRejected = true;
                        this.path.reset();
                     }
                  }

                  StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                          .append("degree: ")
                          .append(curTouchDeg));
               }

               this.invalidate();
               return true;
            } else {
               // Hands interception back to the parent and declines the event.
               ViewParent parent = this.getParent();
               if (parent != null) {
                  parent.requestDisallowInterceptTouchEvent(false);
               }

               return false;
            }
         case 3:
            // As on up, only a gesture that started outside the core area cancels the host.
            if (!this.isInCoreArea()) {
               InteractiveHost listener = this.getInteractiveListener();
               if (listener != null) {
                  listener.onCancel();
               }
            }

            this.directionChecked = false;
            this.gestureRejected = false;
            this.path.reset();
            this.invalidate();
         // Cancel falls through to this shared return.
         default:
            return true;
         }
      }
   }
}
