/*
 * Touch listener for an emoji RecyclerView that shows a preview popup when a small-emoji cell is
 * held. onInterceptTouchEvent records the down point, time and adapter position. On a later move
 * that stays within the slop on the same cell for more than 150 ms, it measures the popup, shows
 * it above the cell and returns true. onTouchEvent then forwards moves and the final up to the
 * popup's handleTouch, and dismisses the popup on cancel. The listener receives false when the
 * popup opens and true on the closing paths.
 */
package app.ui;

import android.graphics.Rect;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.poweritems.SystemSmallEmojiCell;

import java.util.List;

public final class MenuTouchListener implements RecyclerTouchListener4 {
    /**
     * The popup is shared across gestures; isShowing decides which branch each event takes.
     */
    public final SelectionPopupWindow popup;
    /**
     * This is half the given slop, compared per axis against movement in raw screen coordinates.
     */
    public final float touchSlop;
    public final PopupVisibilityListener listener;

    /**
     * Adapter position of the pressed cell, or -1 when no press is tracked; it is reset on every
     * up and cancel.
     */
    public int pressedPosition;

    /**
     * Wall-clock time of the last down in ms; it is 0 only before the first down.
     */
    public long pressTime;

    /**
     * Sticky within a gesture: once set, it stays true until the next down clears it.
     */
    public boolean moved;

    /**
     * Raw screen coordinates of the down, or -1 before any down.
     */
    public float downRawX;
    public float downRawY;

    public MenuTouchListener(SelectionPopupWindow popup, PopupVisibilityListener listener, int touchSlop) {
        this.popup = popup;
        this.listener = listener;
        this.pressedPosition = -1;
        this.downRawX = -1f;
        this.downRawY = -1f;
        // For example, a slop of 16 px allows 8 px of travel on each axis.
        this.touchSlop = touchSlop / 2f;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only EmojiRecyclerView instances are handled; the view is cast to PowerList to read its
        // backing items.
        if (rv instanceof EmojiRecyclerView) {
            PowerList powerList = (PowerList) rv;
            List<DiffItem2> items = powerList.getListItems();

            int action = e.getAction();
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                    if (popup.isShowing()) {
                        listener.onPopupVisibilityChanged(true);
                        pressedPosition = -1;
                        popup.dismiss();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (popup.isShowing()) {
                        // The event goes to the popup with the pressed item's emoji data and no
                        // anchor view, but only when that item is a small-emoji item.
                        if (ListProtector.get(items, pressedPosition) instanceof SystemSmallEmojiItem) {
                            popup.handleTouch(((SystemSmallEmojiItem) ListProtector.get(items, pressedPosition)).emojiData, e, pressedPosition, null);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (popup.isShowing()) {
                        if (ListProtector.get(items, pressedPosition) instanceof SystemSmallEmojiItem) {
                            popup.handleTouch(((SystemSmallEmojiItem) ListProtector.get(items, pressedPosition)).emojiData, e, pressedPosition, null);
                        }
                        // Up reports the close and clears the pressed position but leaves the
                        // popup to handleTouch; only cancel dismisses it here.
                        listener.onPopupVisibilityChanged(true);
                        pressedPosition = -1;
                        break;
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Touches that are not on a small-emoji cell with a valid adapter position return false
        // and leave the tracked state as it is.
        if (!(rv instanceof EmojiRecyclerView)) {
            return false;
        }
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return false;
        }
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(child);
        if (!(viewHolder instanceof SystemSmallEmojiCell)) {
            return false;
        }
        int position = viewHolder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int action = e.getAction();
        switch (action) {
            // A down starts tracking but never intercepts.
            case MotionEvent.ACTION_DOWN:
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                pressTime = System.currentTimeMillis();
                pressedPosition = position;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once movement passes the slop, the long press is dropped for the rest of the
                // gesture.
                if (moved(e, child)) {
                    return false;
                }
                // Sliding onto another cell cancels tracking; later moves keep failing this check
                // until the next down.
                if (pressedPosition != position) {
                    pressedPosition = -1;
                    return false;
                }
                if (pressedPosition == -1 || pressTime == 0) {
                    return false;
                }

                long duration = System.currentTimeMillis() - pressTime;
                // The hold is only checked on move events: a press held for 200 ms shows the
                // popup, while a move at 100 ms is ignored and checked again on the next move.
                if (duration > 150 && !popup.isShowing()) {
                    if (pressedPosition == position) {
                        child.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        PowerList powerList = (PowerList) rv;
                        List<DiffItem2> items = powerList.getListItems();
                        final int size = items.size();
                        if (position <= size) {
                            DiffItem2 item = ListProtector.get(items, pressedPosition);
                            if (item instanceof SystemSmallEmojiItem) {
                                // The popup gets the pressed item's data with the cell as its
                                // anchor before it is measured and shown.
                                popup.handleTouch(((SystemSmallEmojiItem) ListProtector.get(items, pressedPosition)).emojiData, e, position, child);
                            }
                        }
                        PopupWindow popupWindow = popup;
                        View contentView = popupWindow.getContentView();
                        // Wrap-content dimensions are measured unspecified, fixed ones exactly
                        int width = popupWindow.getWidth();
                        int widthMode = width == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(width), widthMode);
                        int height = popupWindow.getHeight();
                        int heightMode = height == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(height), heightMode);
                        // Measuring before showing provides the measured sizes that the offsets
                        // below use.
                        contentView.measure(widthSpec, heightSpec);

                        SelectionPopupWindow selectionPopupWindow = popup;

                        Rect childVisibleRect = new Rect();

                        child.getGlobalVisibleRect(childVisibleRect);

                        Rect menuItemPopupMargin = new Rect();

                        Rect activityVisibleRect = new Rect();

                        selectionPopupWindow.activity.getWindow().getDecorView().getGlobalVisibleRect(activityVisibleRect);

                        // Center the popup horizontally above the pressed cell
                        int xOffset = -(selectionPopupWindow.getContentView().getMeasuredWidth() - child.getMeasuredWidth()) / 2;
                        // The offsets lift the popup from below the cell to above it, centered,
                        // with a 21 px gap: a 100 px cell under a 200 by 150 popup gives x -50 and
                        // y -100 - 150 - 21 = -271.
                        int yOffset = -child.getMeasuredHeight() - selectionPopupWindow.getContentView().getMeasuredHeight() - 21;

                        // showAsDropDown positions the popup relative to the cell's bottom-left
                        // corner, and the offsets shift it from there.
                        selectionPopupWindow.showAsDropDown(child, xOffset, yOffset);

                        listener.onPopupVisibilityChanged(false);
                        // This is the only path that returns true, and it runs right after the
                        // popup is shown.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (popup.isShowing()) {
                    listener.onPopupVisibilityChanged(true);
                    pressedPosition = -1;
                    popup.dismiss();
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up before any popup appears still reports a close and clears the pressed
                // position; it does not dismiss the popup.
                listener.onPopupVisibilityChanged(true);
                pressedPosition = -1;
                break;
            default:
        }
        return false;
    }

    /**
     * Each axis is checked on its own: with a slop of 8, a move of 6 px in x and 6 px in y does
     * not count.
     */
    private boolean moved(MotionEvent e, View child) {
        if (Math.abs(e.getRawX() - downRawX) > touchSlop
                || Math.abs(e.getRawY() - downRawY) > touchSlop) {
            moved = true;
        }
        return moved;
    }
}
