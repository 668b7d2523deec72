/*
 * Turns touch, scale and rotation callbacks into reads and writes on one shared StickerView2,
 * whose fields hold the gesture state. onDown records the down and last points and the down time.
 * onMove measures travel from those points, and onUp uses the down time to tell a tap from a drag.
 * onSingleTapConfirmed then reads the selectable flag that onUp set. Most handlers return false at
 * once while the view's editable flag is off.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.Iterator;
import java.util.List;

import gesture.GestureEvent;

import metrics.AnalyticsHolder;

public final class GestureListener3 extends SingleTouchAdapter {
  /**
   * Every handler reads its flags and coordinates from this view and writes results back to it, so
   * the gesture state lives in the view rather than in this listener.
   */
  public final StickerView2 stickerView;

  public GestureListener3(StickerView2 stickerView) {
    super();
    this.stickerView = stickerView;
  }

  @Override
  public final boolean onRotate(float degrees) {
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    stickerView.stickerSet.getClass();
    // The result depends only on whether this listener is also a TouchBlankClickListener, not on
    // the rotation angle.
    return (Object) this instanceof TouchBlankClickListener;
  }

  @Override
  public final boolean onMoveBegin(GestureEvent event, float x, float y) {
    AnalyticsHolder.INSTANCE.getTopOffset();
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    stickerView.stickerSet.getClass();
    // Starting a move clears the current selection, as scale begin and rotate begin also do.
    this.stickerView.resetSelection();
    this.stickerView.stickerSet.getClass();
    return false;
  }

  @Override
  public final boolean onScaleChange(float scaleFactor) {
    return false;
  }

  @Override
  public final boolean onMove(GestureEvent event) {
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    PointF translation = event.translation;
    float x = translation.x;
    float y = translation.y;
    float movedX = stickerView.downX + x;
    float movedY = stickerView.downY + y;
    // Distance is taken from the last point stored by onDown, so it grows with the whole drag.
    // With downX and lastX both 100 and a translation of 3, distanceX is 3. A drag is dropped only
    // while both axes stay under 5, so 6 px on x alone already passes.
    float distanceX = Math.abs(movedX - stickerView.lastX);
    float distanceY = Math.abs(movedY - this.stickerView.lastY);
    // Ignore movements below a 5 px threshold
    if (distanceX < 5.0F && distanceY < 5.0F) {
      return false;
    }
    this.stickerView.stickerSet.getClass();
    return false;
  }

  @Override
  public final void onMoveEnd(GestureEvent event) {
    StickerView2 stickerView = this.stickerView;
    if (stickerView.editable) {
      StickerMoveListener listener = stickerView.moveListener;
      if (listener != null) {
        stickerView.stickerSet.getClass();
        // Reports the end of the move with flags true and false; onRotateEnd sends true and true.
        listener.onMove(null, true, false);
      }
    }
  }

  @Override
  public final boolean onDown(MotionEvent motionEvent) {
    // Clearing the fling flag at the start of each touch keeps a flag left over from an earlier
    // gesture from being used by this gesture's fling.
    this.stickerView.pendingFling = false;
    // Touch y relative to the top offset of the editing area
    float stickerY = motionEvent.getY() - AnalyticsHolder.INSTANCE.getTopOffset();
    // x is stored raw while y is shifted by the top offset. Down and last points start equal, so
    // onMove measures from zero.
    this.stickerView.downX = motionEvent.getX();
    StickerView2 stickerView = this.stickerView;
    stickerView.downY = stickerY;
    stickerView.lastX = motionEvent.getX();
    StickerView2 stickerView2 = this.stickerView;
    stickerView2.lastY = stickerY;
    // onUp compares the release time with this value to decide whether the touch was a tap.
    stickerView2.downTimeMillis = System.currentTimeMillis();
    StickerView2 stickerView5 = this.stickerView;
    stickerView5.getClass();
    stickerView5.stickerSet.getClass();
    // If the view is not editable, or has no group or no stickers, onDown returns false with only
    // the touch state recorded.
    if (stickerView5.editable) {
      motionEvent.getX();
      if (stickerView5.stickerGroup != null
          && !CollectionUtils3.isEmpty(stickerView5.stickerGroup.stickers)) {
        StickerGroup2 group = stickerView5.stickerGroup;
        if (group != null) {
          Iterator<PlaceholderSticker2> iterator = group.stickers.iterator();
          if (iterator.hasNext()) {
            iterator.next().getClass();
            throw null;
          }
        }
        stickerView5.editorState.reset();
        Iterator<PlaceholderSticker2> iterator = stickerView5.stickerGroup.stickers.iterator();
        if (iterator.hasNext()) {
          PlaceholderSticker2 sticker = iterator.next();
          stickerView5.stickerGroup.getClass();
          sticker.getClass();
          throw null;
        }
        stickerView5.stickerSet.getClass();
        stickerView5.stickerGroup.getClass();
        return false;
      }
    }
    return false;
  }

  @Override
  public final boolean onFling(MotionEvent e, MotionEvent e2, float velocityX, float velocityY) {
    if (!this.stickerView.editable) {
      return false;
    }
    StringBuilder builder = StringBuilderUtils.newBuilder().append("onFling: ");
    this.stickerView.stickerSet.getClass();
    StringBuilderUtils.buildString(builder.append(true));
    StickerView2 stickerView = this.stickerView;
    // pendingFling is one-shot: when set, this fling is consumed with true and the flag is
    // cleared, so the next fling returns false.
    if (stickerView.pendingFling) {
      stickerView.pendingFling = false;
      return true;
    }
    stickerView.stickerSet.getClass();
    return false;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    stickerView.stickerSet.getClass();
    return (Object) this instanceof TouchBlankClickListener;
  }

  @Override
  public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    scaleGestureDetector.getFocusX();
    scaleGestureDetector.getFocusY();
    stickerView.resetSelection();
    this.stickerView.stickerSet.getClass();
    return false;
  }

  @Override
  public final boolean onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY) {
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    stickerView.stickerSet.getClass();
    return false;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent event) {
    StickerView2 stickerView = this.stickerView;
    // In the selectable state a confirmed tap only hides a visible help box and reports it
    // handled; if the box is already hidden it returns false.
    if (stickerView.selectable) {
      if (stickerView.helpBoxVisible) {
        stickerView.helpBoxVisible = false;
        return true;
      }
      return false;
    }
    // When not selectable, a tap walks the group's stickers but still returns false.
    if (stickerView.stickerGroup != null) {
      event.getY();
      AnalyticsHolder.INSTANCE.getTopOffset();
      StickerGroup2 group = this.stickerView.stickerGroup;
      event.getX();
      List<PlaceholderSticker2> stickers = group.stickers;
      if (stickers != null && stickers.size() != 0) {
        for (PlaceholderSticker2 sticker : group.stickers) {
          sticker.getClass();
        }
      }
    }
    return false;
  }

  @Override
  public final boolean onUp(MotionEvent event) {
    this.stickerView.getClass();
    // The raw release point is stored before the editable check, so it is kept even for a view
    // that cannot be edited.
    this.stickerView.rawTouchPoint.set(event.getRawX(), event.getRawY());
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    if (stickerView.moveListener != null) {
      stickerView.stickerSet.getClass();
    }
    // Example: a touch down at 1000 ms and up at 1150 ms gives 150, a tap. Up at 1250 ms gives 250
    // and falls through to return false.
    long currentTimeMillis = System.currentTimeMillis();
    StickerView2 stickerView2 = this.stickerView;
    // A touch shorter than 200 ms counts as a tap and clears the selection
    if (currentTimeMillis - stickerView2.downTimeMillis < 200L) {
      stickerView2.stickerSet.getClass();
      StickerView2 stickerView3 = this.stickerView;
      StickerGroup2 group = stickerView3.stickerGroup;
      if (group != null) {
        // selectable records whether a sticker was selected before deselectAll, and that decides
        // how the next onSingleTapConfirmed behaves.
        boolean hadSelection = group.selectedSticker != null;
        group.deselectAll();
        stickerView3.selectable = hadSelection;
      }
      // After a tap the touch helper state is reset and the view redrawn so the cleared selection
      // shows; true marks the release as handled.
      this.stickerView.gestureDetector.resetState();
      this.stickerView.invalidate();
      boolean helpBoxShown = this.stickerView.helpBoxVisible;
      return true;
    }
    boolean helpBoxShown = stickerView2.helpBoxVisible;
    return false;
  }

  @Override
  public final boolean onRotateBegin(RotationGestureDetector detector) {
    StickerView2 stickerView = this.stickerView;
    if (!stickerView.editable) {
      return false;
    }
    stickerView.resetSelection();
    this.stickerView.stickerSet.getClass();
    return (Object) this instanceof TouchBlankClickListener;
  }

  @Override
  public final boolean onRotateEnd(float degrees) {
    StickerView2 stickerView = this.stickerView;
    if (stickerView.editable) {
      StickerMoveListener listener = stickerView.moveListener;
      if (listener != null) {
        stickerView.stickerSet.getClass();
        // Reports the end of the rotation to the move listener with both flags true; the method
        // itself always returns false.
        listener.onMove(null, true, true);
      }
    }
    return false;
  }
}
