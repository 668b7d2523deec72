/*
 * Routes View touch events to one of twelve behaviors picked by the int type set at construction,
 * each casting the Object target to the class it works on. onTouch calls the matching static
 * handler with this listener, the touched view and the event. Most handlers return false to leave
 * the view's own touch handling in place; the span-text and color-picker handlers return true on
 * events they claim, keeping the gesture with this listener. Action codes 0, 1, 2 and 3 are
 * MotionEvent's down, up, move and cancel.
 */
package Y;

import X.ActionClickHandler;
import X.AnimationIconView;
import X.ClickHandler;
import X.ColorPickerView;
import X.NoticeItemView;
import X.StickerItemViewHolder;
import X.ThumbRefreshAction;
import X.ViewHider;
import X.ViewUtils5;

import android.graphics.PointF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TouchDispatchListener implements View.OnTouchListener {
    /**
     * Object the handler for type casts; it must be of that handler's class or the first touch
     * throws ClassCastException.
     */
    public Object target;
    /**
     * Fixed at construction; 0 to 11 select a handler, and other values return false.
     */
    public final int type;

    public TouchDispatchListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Marks the nearest w9j ancestor as pressed while the finger is down.
    public static final boolean onNoticeItemTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        // The walk starts at the notice item's parent, not at the item or the touched view, and
        // climbs until a View with id w9j or a non-View parent; if none matches, nothing changes.
        int action = motionEvent.getAction();
        if (action == 0) {
            ViewParent parent = ((NoticeItemView) touchDispatchListener.target).getParent();
            View view2 = parent instanceof View ? (View) parent : null;
            while (view2 != null) {
                if (view2.getId() == R.id.w9j) {
                    view2.setPressed(true);
                    return false;
                }
                ViewParent parent2 = view2.getParent();
                view2 = parent2 instanceof View ? (View) parent2 : null;
            }
            return false;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            ViewParent parent3 = ((NoticeItemView) touchDispatchListener.target).getParent();
            View view3 = parent3 instanceof View ? (View) parent3 : null;
            while (view3 != null) {
                if (view3.getId() == R.id.w9j) {
                    view3.setPressed(false);
                    return false;
                }
                ViewParent parent4 = view3.getParent();
                view3 = parent4 instanceof View ? (View) parent4 : null;
            }
            return false;
        }
    }

    public static final boolean stopAnimationOnTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        AnimationIconView animationIconView = (AnimationIconView) touchDispatchListener.target;
        // On finger down only, stops the icon's animation before ViewHider hides it; the touch is
        // never consumed.
        if (motionEvent.getActionMasked() == 0) {
            animationIconView.cancelAnimation();
            ViewHider.hideAnimationView(animationIconView);
            return false;
        }
        return false;
    }

    public static final boolean onDistrictPageTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        DistrictPage districtPage = (DistrictPage) touchDispatchListener.target;
        // Any touch action, not only down, clears isRefreshing; the event is passed on unconsumed.
        districtPage.isRefreshing = false;
        return false;
    }

    public static final boolean onNoticeItemTouchSecond(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        // Same ancestor walk as onNoticeItemTouch: pressed on down, unpressed on up or cancel,
        // nothing consumed.
        int action = motionEvent.getAction();
        if (action == 0) {
            ViewParent parent = ((NoticeItemView) touchDispatchListener.target).getParent();
            View view2 = parent instanceof View ? (View) parent : null;
            while (view2 != null) {
                if (view2.getId() == R.id.w9j) {
                    view2.setPressed(true);
                    return false;
                }
                ViewParent parent2 = view2.getParent();
                view2 = parent2 instanceof View ? (View) parent2 : null;
            }
            return false;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            ViewParent parent3 = ((NoticeItemView) touchDispatchListener.target).getParent();
            View view3 = parent3 instanceof View ? (View) parent3 : null;
            while (view3 != null) {
                if (view3.getId() == R.id.w9j) {
                    view3.setPressed(false);
                    return false;
                }
                ViewParent parent4 = view3.getParent();
                view3 = parent4 instanceof View ? (View) parent4 : null;
            }
            return false;
        }
    }

    public static final boolean onNoticeItemTouchThird(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        // Same pressed-state walk again, for the type 4 listener, with identical results.
        int action = motionEvent.getAction();
        if (action == 0) {
            ViewParent parent = ((NoticeItemView) touchDispatchListener.target).getParent();
            View view2 = parent instanceof View ? (View) parent : null;
            while (view2 != null) {
                if (view2.getId() == R.id.w9j) {
                    view2.setPressed(true);
                    return false;
                }
                ViewParent parent2 = view2.getParent();
                view2 = parent2 instanceof View ? (View) parent2 : null;
            }
            return false;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            ViewParent parent3 = ((NoticeItemView) touchDispatchListener.target).getParent();
            View view3 = parent3 instanceof View ? (View) parent3 : null;
            while (view3 != null) {
                if (view3.getId() == R.id.w9j) {
                    view3.setPressed(false);
                    return false;
                }
                ViewParent parent4 = view3.getParent();
                view3 = parent4 instanceof View ? (View) parent4 : null;
            }
            return false;
        }
    }

    // Forwards a tap on the text to the clickable span under the finger.
    public static final boolean onSpanTextTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        TextView textView = (TextView) view;
        // Down and move are consumed so the gesture stays here until up, when the span lookup
        // happens.
        if (motionEvent.getAction() != 1) {
            return true;
        }
        int totalPaddingTop = (int) motionEvent.getY();
        // The touch point is moved into layout coordinates by removing total padding and adding
        // scroll, e.g. x 120 with left padding 20 and scrollX 0 gives 100.
        int totalPaddingLeft = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
        int totalPaddingTop2 = totalPaddingTop - textView.getTotalPaddingTop();
        int scrollX = totalPaddingLeft + textView.getScrollX();
        int scrollY = totalPaddingTop2 + textView.getScrollY();
        Layout layout = textView.getLayout();
        // Without a layout there is no offset to look up, so the up is left unconsumed.
        if (layout == null) {
            return false;
        }
        int offsetForPoint = ViewUtils5.getOffsetForPoint(layout, layout.getLineForVertical(scrollY), scrollX);
        // Spans come from the target string, not from the view's text, so the target must match
        // the text shown for offsets to line up.
        SpannableString spannableString = (SpannableString) touchDispatchListener.target;
        ClickableSpan[] clickableSpanArr = (ClickableSpan[]) spannableString.getSpans(offsetForPoint, offsetForPoint, ClickableSpan.class);
        // Only the first span found at the offset is clicked; with none the up is still consumed,
        // so a tap on plain text does nothing.
        if (clickableSpanArr.length != 0) {
            clickableSpanArr[0].onClick(textView);
        }
        return true;
    }

    public static final boolean onClickHandlerTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        // Calls the handler on finger up and returns false, so the view's own click processing
        // also runs and both can react.
        if (motionEvent.getActionMasked() == 1) {
            ((ClickHandler) touchDispatchListener.target).onClick(view);
        }
        return false;
    }

    // Shrinks the preview slightly while it is pressed.
    public static final boolean scaleOnPressTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        StickerItemViewHolder stickerItemViewHolder = (StickerItemViewHolder) touchDispatchListener.target;
        View previewView = stickerItemViewHolder.previewView;
        // A null event is ignored. Down scales to 0.9 over 100 ms; up and cancel return to 1.0, so
        // a cancelled press does not stay shrunk.
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            if (action == 0) {
                previewView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start();
            } else if (action == 1 || action == 3) {
                previewView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
            }
        }
        return false;
    }

    public static final boolean onSecondActionClickTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        // Forwards finger up to the handler's onClick without consuming, the same as
        // onActionClickTouch.
        if (motionEvent.getActionMasked() == 1) {
            ((ActionClickHandler) touchDispatchListener.target).onClick(view);
        }
        return false;
    }

    public static final boolean onActionClickTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        // Fires onClick on finger up only; the touch is left unconsumed so the view still handles
        // it.
        if (motionEvent.getActionMasked() == 1) {
            ((ActionClickHandler) touchDispatchListener.target).onClick(view);
        }
        return false;
    }

    public static final boolean onRecyclerViewTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        // -1 asks whether the list can scroll up and 1 whether it can scroll down.
        boolean canScrollVertically = ((RecyclerView) touchDispatchListener.target).canScrollVertically(-1);
        boolean canScrollVertically2 = ((RecyclerView) touchDispatchListener.target).canScrollVertically(1);
        // If the list can move either way, the touched view's parent is asked not to intercept,
        // letting the list take vertical drags; an unscrollable list leaves interception as it
        // was. The request is made on every event and never reversed here.
        if (canScrollVertically || canScrollVertically2) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    // Drags the picker's thumb once the finger has moved past the touch slop.
    public static final boolean onColorPickerTouch(TouchDispatchListener touchDispatchListener, View view, MotionEvent motionEvent) {
        ColorPickerView colorPickerView = (ColorPickerView) touchDispatchListener.target;
        // With touch disabled the event goes unconsumed and no drag state changes.
        if (!colorPickerView.getEnableTouchEvent()) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case 0:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                boolean z = false;
                // The hit test uses the thumb's layout bounds shifted by its translation,
                // inclusive on each edge, so a thumb translated 50 px right is hit where it is
                // drawn.
                if (x >= colorPickerView.dragTarget.getLeft() + colorPickerView.dragTarget.getTranslationX() && x <= colorPickerView.dragTarget.getRight() + colorPickerView.dragTarget.getTranslationX() && y >= colorPickerView.dragTarget.getTop() + colorPickerView.dragTarget.getTranslationY() && y <= colorPickerView.dragTarget.getBottom() + colorPickerView.dragTarget.getTranslationY()) {
                    z = true;
                }
                if (z) {
                    colorPickerView.lastTouchX = motionEvent.getX();
                    colorPickerView.lastTouchY = motionEvent.getY();
                    colorPickerView.isTouchActive = false;
                    // dragOrigin holds the offset from the finger to the thumb's drag position,
                    // e.g. position (40,60) and touch (45,70) give (-5,-10), so the thumb keeps
                    // that offset instead of jumping to the finger.
                    colorPickerView.dragOrigin = new PointF(colorPickerView.dragPosition.x - colorPickerView.lastTouchX, colorPickerView.dragPosition.y - colorPickerView.lastTouchY);
                    // Returning true on down keeps the rest of the gesture with this listener; a
                    // down outside the thumb returns false and the gesture is not claimed.
                    return true;
                }
                return false;
            case 1:
                // onDragEnd fires only if the slop was crossed, so a tap on the thumb ends without
                // it.
                if (colorPickerView.isTouchActive) {
                    Function0<Unit> function0 = colorPickerView.onDragEnd;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                colorPickerView.isTouchActive = false;
                colorPickerView.dragOrigin = new PointF();
                return true;
            case 2:
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                // lastTouchX and lastTouchY are set only on down, so the distance is measured from
                // the down point: moving from (10,10) to (13,14) gives 5, which starts a drag only
                // if touchSlop is below 5.
                float abs = Math.abs(x2 - colorPickerView.lastTouchX);
                float abs2 = Math.abs(y2 - colorPickerView.lastTouchY);
                float sqrt = (float) Math.sqrt((abs2 * abs2) + (abs * abs));
                if (!colorPickerView.isTouchActive) {
                    if (sqrt > colorPickerView.touchSlop) {
                        colorPickerView.isTouchActive = true;
                        // Crossing the slop marks the drag active and hands onDragStart a
                        // ThumbRefreshAction built from this point; that move does not itself move
                        // the thumb.
                        Function1 function1 = colorPickerView.onDragStart;
                        if (function1 != null) {
                            function1.invoke(new ThumbRefreshAction(colorPickerView, x2, y2));
                        }
                    }
                } else {
                    // Once active, each move repositions the thumb through moveDrag and then
                    // updateDragView.
                    colorPickerView.moveDrag(x2, y2);
                    colorPickerView.updateDragView();
                }
                return true;
            case 3:
                // Cancel resets like up but never calls onDragEnd.
                colorPickerView.isTouchActive = false;
                colorPickerView.dragOrigin = new PointF();
                return true;
            // getAction is unmasked here, so multi-touch pointer events and any other action land
            // here unconsumed.
            default:
                return false;
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Types 8 and 9 reach onActionClickTouch and onSecondActionClickTouch, which act the same;
        // any type above 11 returns false.
        switch (this.type) {
            case 0:
                return onNoticeItemTouch(this, view, motionEvent);
            case 1:
                return stopAnimationOnTouch(this, view, motionEvent);
            case 2:
                return onDistrictPageTouch(this, view, motionEvent);
            case 3:
                return onNoticeItemTouchSecond(this, view, motionEvent);
            case 4:
                return onNoticeItemTouchThird(this, view, motionEvent);
            case 5:
                return onSpanTextTouch(this, view, motionEvent);
            case 6:
                return onClickHandlerTouch(this, view, motionEvent);
            case 7:
                return scaleOnPressTouch(this, view, motionEvent);
            case 8:
                return onActionClickTouch(this, view, motionEvent);
            case 9:
                return onSecondActionClickTouch(this, view, motionEvent);
            case 10:
                return onRecyclerViewTouch(this, view, motionEvent);
            case 11:
                return onColorPickerTouch(this, view, motionEvent);
            default:
                return false;
        }
    }
}
