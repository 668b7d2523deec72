/*
 * Turns touch gestures on a grid of collage cells into edits of the selected cell's slot. A single
 * or double tap hit-tests layout.rects and selects a cell; a later touch that starts on that same
 * cell sets startGesture, which gates moving, scaling and rotating the first slot of that cell's
 * track, each edit followed by commitGesture. Dragging one finger off the selected cell enters
 * swap mode, where the callback shows a drag overlay and a target highlight, and onUp swaps the
 * two cells and moves the selection to the target. The index and flag fields carry this state from
 * one event to the next.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.cutsame.util.Size;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import org.jetbrains.annotations.NotNull;

import qon.GestureEvent;

/**
 * 拼图手势控制器
 * <p>
 * 负责：点选选中 / 滑动平移 / 捏合缩放 / 旋转 + 拖拽交换 的逻辑。
 */
public final class CollageGestureController extends TextStickerGestureAdapter {

    public final CellLayoutBuilder2 layout;
    public final NLEEditor editor;
    public final CollageGestureCallback callback;

    /**
     * Index into layout.items and layout.rects of the selected cell, or -1 for none; a finished
     * swap moves it to the target index.
     */
    public int selectedIndex = -1;
    /**
     * Swap target while swapMode is on; onUp passes it to swapByIndex and then resets it to -1.
     */
    public int candidateIndex = -1;
    public boolean swapMode = false;
    /**
     * Written only by onDown: true when the touch began on the already-selected cell; the move,
     * scale and rotation handlers do nothing while it is false.
     */
    public boolean startGesture;
    /**
     * Whether the previous move step was single-finger over the selected cell; only consume writes
     * it, and onDown does not reset it.
     */
    public boolean wasOnSelected;
    /**
     * Set by each accepted move step and cleared in onUp.
     */
    public boolean hasMoved;

    public CollageGestureController(
            @NonNull CellLayoutBuilder2 layout,
            @Nullable NLEEditor editor,
            @NonNull CollageGestureHost callback
    ) {
        this.layout = layout;
        this.editor = editor;
        this.callback = callback;
        this.selectedIndex = -1;
        this.candidateIndex = -1;
    }

    /**
     * Calls LIZJ and then LJ on the editor, skipping both when it is null; the move, scale,
     * rotation and swap-start paths call it after changing a slot.
     */
    public void commitGesture() {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("commitThrottled() editor=")
                .append(this.editor != null)));
        NLEEditor nLEEditor = this.editor;
        if (nLEEditor != null) {
            nLEEditor.LIZJ();
        }
        NLEEditor nLEEditor2 = this.editor;
        if (nLEEditor2 != null) {
            nLEEditor2.LJ();
        }
    }

    /**
     * Returns the first slot of the selected cell's track, or null when nothing is selected, the
     * index is past layout.items, the track is null or the list from LJIILLIIL has no first
     * element.
     */
    public NLETrackSlot getSelectedSlot() {
        CollageItemData item;
        int i = this.selectedIndex;
        if (i >= 0 && (item = ListUtils17.getOrNull(i, this.layout.items)) != null) {
            NLETrack nleTrack = item.track;
            if (nleTrack != null) {
                return ListUtils17.getOrNull(0, nleTrack.LJIILLIIL());
            }
        }
        return null;
    }

    /**
     * Returns the index of the topmost rect holding the point, scanning from the end of
     * layout.rects so later cells win overlaps, or -1 if none does. Example: A=(0,0,100,100) at 0
     * and B=(50,50,150,150) at 1; point (75,75) gives 1, (20,20) gives 0, and (100,20) gives -1
     * because RectF.contains excludes the right and bottom edges.
     */
    public int hitTestIndex(float x, float y) {
        // 从最上层（列表末尾）向下查找命中的格子
        int i = ListUtils16.lastIndex(this.layout.rects);
        while (true) {
            if (-1 >= i) {
                i = -1;
                break;
            }
            RectF rectF = (RectF) ListProtector.get(this.layout.rects, i);
            if (rectF != null && rectF.contains(x, y)) {
                break;
            }
            i--;
        }
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("hitIndex x=")
                .append(x).append(" y=").append(y).append(" -> idx=").append(i)));
        return i;
    }

    /**
     * Stores the index even when it is negative or out of range; a negative index clears the
     * highlight, any other asks showHighlight to draw it.
     */
    public void selectIndex(int i) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("select index=").append(i)));
        this.selectedIndex = i;
        if (i >= 0) {
            showHighlight(i);
        } else {
            ImageCollageLogger.logMessage("CollageGestureController", "clearHighlight");
            this.callback.clearHighlight();
        }
    }

    /**
     * An index with no rect in layout.rects shows nothing and leaves any existing highlight as it
     * was.
     */
    public void showHighlight(int i) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("showHighlight index=").append(i).append(" rect=")
                .append(ListUtils17.getOrNull(i, this.layout.rects))));
        RectF rectF = ListUtils17.getOrNull(i, this.layout.rects);
        if (rectF != null) {
            this.callback.showHighlightRect(rectF, i);
        }
    }

    /**
     * Rotation step: Math.toDegrees treats the argument as radians, and the result is added to the
     * slot's rotation, but only while startGesture holds and a slot is selected.
     */
    @Override
    public boolean consumeFloatGesture(float degrees) {
        if (this.startGesture) {
            NLETimeSpaceNode selectedSlot = getSelectedSlot();
            if (selectedSlot == null) {
                ImageCollageLogger.logMessage("CollageGestureController", "onRotation skipped: no selectedSlot");
                return false;
            }
            float degrees1 = (float) Math.toDegrees(degrees);

            float fV = selectedSlot.getRotation();
            // A step larger than 10 degrees in either direction becomes 0, yet is still committed
            // and reported as handled. Example: 0.1 rad is 5.73 degrees and is added; 0.2 rad is
            // 11.46 degrees and adds nothing.
            float abs = Math.abs(degrees1) > 10.0f ? 0.0f : degrees1;
            selectedSlot.setRotation(fV + abs);
            ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onRotation delta=")
                    .append(degrees).append(" degree").append(abs).append(" old=").append(fV).append(
                            " new=").append(selectedSlot.getRotation())));
            commitGesture();
            return true;

        }
        ImageCollageLogger.logMessage("CollageGestureController", "onScale skipped: no startGesture");
        return false;

    }

    /**
     * This handler, consumeTapGesture and consumeLongPressFloat only log and return false, and
     * onRotationEnd is empty; none of them changes any state.
     */
    @Override
    public boolean consumeGesture() {
        ImageCollageLogger.logMessage("CollageGestureController", "onPointerUp");
        return false;
    }

    @Override
    public boolean consumeTapGesture() {
        ImageCollageLogger.logMessage("CollageGestureController", "onPointerDown");
        return false;
    }


    @Override
    public boolean consumeLongPressFloat(float f) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onRotationEnd delta=").append(f)));
        return false;
    }

    @Override
    public void onRotationEnd(@NotNull GestureEvent gestureEvent) {
    }

    /**
     * Accepts the start of a rotation only when the touch began on the selected cell, and then
     * asks the callback to show the rotation handle.
     */
    @Override
    public boolean consumeTapGestureTwo(@Nullable RotationGestureDetector rotationGestureDetector) {
        boolean z = this.startGesture;
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onRotationBegin ok=").append(z)));
        if (!z) {
            return false;
        }
        this.callback.showRotationHandle();
        return true;
    }

    /**
     * Accepts a move only when startGesture is set, so dragging needs a touch that starts on the
     * selected cell.
     */
    @Override
    public boolean onMoveBegin(@NotNull GestureEvent gestureEvent, float x, float y) {
        boolean z = this.startGesture;
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onMoveBegin downX=").append(x)
                .append(" downY=").append(y).append(" selected=").append(this.selectedIndex).append(" enable=").append(z)));
        return z;
    }

    @Override
    public boolean consumeScaleEnd(float f) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onScaleEnd factor=").append(f)));
        return false;
    }

    /**
     * Handles each drag step: it pans the selected slot until the finger leaves the selected cell,
     * then drags the cell as a swap candidate over the others. Without startGesture or a selected
     * slot it returns false and changes nothing.
     */
    @Override
    public boolean consume(GestureEvent gestureEvent) {
        if (!this.startGesture) {
            ImageCollageLogger.logMessage("CollageGestureController", "onMove skipped: no startGesture");
            return false;
        }
        NLETimeSpaceNode selectedSlot = getSelectedSlot();
        if (selectedSlot == null) {
            ImageCollageLogger.logMessage("CollageGestureController", "onMove skipped: no selectedSlot");
            return false;
        }
        this.hasMoved = true;
        // The pointer position is this step's delta plus the event's coordinates; when there is no
        // MotionEvent, -1 is used as the base coordinate.
        float fX = gestureEvent.delta.x + (gestureEvent.event != null ? gestureEvent.event.getX() : -1.0f);
        float fY = gestureEvent.delta.y + (gestureEvent.event != null ? gestureEvent.event.getY() : -1.0f);
        int iHitTestIndex = hitTestIndex(fX, fY);
        // A step with two or more pointers never starts swap mode and never counts as being over
        // the selected cell.
        boolean z = gestureEvent.pointerCount > 1;

        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onMove swapMode ").append(this.swapMode)
                .append(", pointer=(").append(fX).append(',').append(fY).append(") target=").append(iHitTestIndex).append(" isTwoFinger=").append(z)));
        // True when the finger leaves the selected cell: the previous step was single-finger over
        // it and this step is single-finger elsewhere, including over no cell (index -1).
        boolean z2 = iHitTestIndex != this.selectedIndex && !z && this.wasOnSelected;
        this.wasOnSelected = iHitTestIndex == this.selectedIndex && !z;
        if (!this.swapMode && z2) {
            // Seeds the target with the dragged cell itself, so a release before any other cell is
            // hit passes the same index twice to swapByIndex.
            this.candidateIndex = this.selectedIndex;
            this.callback.beginSwap(this.selectedIndex);
            NLETrackSlot selectedSlot2 = getSelectedSlot();
            if (selectedSlot2 != null) {
                // The slot keeps visual scale 0 until onUp sets it back to 1 on the same slot.
                TimelineQueries.setVisualScale(selectedSlot2, 0.0f);
            }
            commitGesture();
            // The step then falls into the swap branch below, so the overlay already moves during
            // this event.
            this.swapMode = true;
        }

        PointF delta = gestureEvent.delta;
        if (!this.swapMode) {
            // Pan: the pixel delta, taken as a fraction of the canvas size, is added to the slot's
            // transform. Example: a canvas of 1080x1920 and a delta of (54,-96) add (0.05,-0.05).
            Size canvasSize = this.layout.canvasSize;
            float fX2 = delta.x / canvasSize.width;
            float fY2 = delta.y / canvasSize.height;
            selectedSlot.setTransformX(selectedSlot.getTransformX() + fX2);
            selectedSlot.setTransformY(selectedSlot.getTransformY() + fY2);
            StringBuilder builderAppend = StringBuilderUtils.obtain().append("onMove dx=").append(delta.x).append(" dy=").append(delta.y).append(" -> trans+=(").append(fX2).append(',').append(fY2).append(") new=(").append(selectedSlot.getTransformX()).append(',').append(selectedSlot.getTransformY()).append(')');
            ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(builderAppend));

            commitGesture();
            return true;
        }
        // A step over no cell keeps the previous candidate, so the last cell hovered stays the
        // target.
        if (iHitTestIndex >= 0) {
            this.candidateIndex = iHitTestIndex;
        }
        if (this.candidateIndex >= 0) {
            ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("showSwapTarget index=").append(this.candidateIndex).append(" rect=").append(ListUtils17.getOrNull(this.candidateIndex, this.layout.rects))));
            RectF rectF = ListUtils17.getOrNull(this.candidateIndex, this.layout.rects);
            if (rectF != null) {
                this.callback.showHighlightRect(rectF, this.candidateIndex);
            }
            // Interaction stays off for the rest of the drag; onUp turns it back on.
            this.callback.setInteractive(false);
        }
        // The overlay follows the pointer even when no target rect could be shown.
        this.callback.moveDragOverlay(fX, fY);
        return true;
    }

    /**
     * Sets the rule for the whole touch: only a press on the already-selected cell sets
     * startGesture, and in that case interaction is turned off. Always returns true.
     */
    @Override
    public boolean onDown(@NotNull MotionEvent motionEvent) {
        int iHitTestIndex = hitTestIndex(motionEvent.getX(), motionEvent.getY());
        int i = this.selectedIndex;
        boolean z = i >= 0 && i == iHitTestIndex;
        this.startGesture = z;
        if (z) {
            this.callback.setInteractive(false);
        }
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onDown x=").append(motionEvent.getX()).append(" y=").append(motionEvent.getY()).append(" startGesture=").append(this.startGesture)));
        return true;
    }

    /**
     * Fling, scroll and single-tap-up only log and return false; panning is done in consume
     * instead.
     */
    @Override
    public boolean onFling(@NotNull MotionEvent motionEvent, @NotNull MotionEvent motionEvent2, float f, float f2) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onFling vx=").append(f).append(" vy=").append(f2)));
        return false;
    }

    /**
     * Pinch zoom: multiplies the slot's scale by the detector's factor, behind the same
     * startGesture and selected-slot checks as the other edits.
     */
    @Override
    public boolean onScale(@NotNull ScaleGestureDetector scaleGestureDetector) {
        if (this.startGesture) {
            NLETrackSlot selectedSlot = getSelectedSlot();
            if (selectedSlot == null) {
                ImageCollageLogger.logMessage("CollageGestureController", "onScale skipped: no selectedSlot");
                return false;
            }
            float scaleFactor = scaleGestureDetector.getScaleFactor();

            float scale = selectedSlot.getScale();
            float f = scale * scaleFactor;
            Float fParseOrNull = null;
            // The bounds come from the slot's collage_min_scale and collage_max_scale extras
            // parsed as floats; a missing or unparseable extra gives null.
            String extra = selectedSlot.getExtra("collage_min_scale");
            Float fParseOrNull2 = extra != null ? FloatParser.parseOrNull(extra) : null;
            String extra2 = selectedSlot.getExtra("collage_max_scale");
            if (extra2 != null) {
                fParseOrNull = FloatParser.parseOrNull(extra2);
            }
            // If either bound is absent, this branch only logs and the new scale is applied with
            // no limit.
            if (fParseOrNull2 == null || fParseOrNull == null) {
                ImageCollageLogger.logMessage("CollageGestureController", "onScale skipped: no minScale or maxScale");
            } else if (f < fParseOrNull2.floatValue() || f > fParseOrNull.floatValue()) {
                ImageCollageLogger.logMessage("CollageGestureController", "onScale skipped: scale out of range");
                return false;
            }
            selectedSlot.setScale(f);
            ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onScale factor=").append(scaleFactor).append(" old=").append(scale).append(" new=").append(selectedSlot.getScale()).append(" focus=(").append(scaleGestureDetector.getFocusX()).append(',').append(scaleGestureDetector.getFocusY()).append(')')));
            commitGesture();
            return true;
        }
        ImageCollageLogger.logMessage("CollageGestureController", "onScale skipped: no startGesture");
        return false;
    }

    /**
     * Scaling starts only when the touch began on the selected cell.
     */
    @Override
    public boolean onScaleBegin(@NotNull ScaleGestureDetector scaleGestureDetector) {
        boolean z = this.startGesture;
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onScaleBegin ok=").append(z).append(" focus=(").append(scaleGestureDetector.getFocusX()).append(',').append(scaleGestureDetector.getFocusY()).append(')')));
        return z;
    }

    /**
     * Selects the cell under a double tap, or clears the selection on a miss; returns whether a
     * cell was hit.
     */
    @Override
    public boolean consumeDoubleTap(@NotNull MotionEvent motionEvent) {
        int iHitTestIndex = hitTestIndex(motionEvent.getX(), motionEvent.getY());
        selectIndex(iHitTestIndex);
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onDoubleClick x=").append(motionEvent.getX()).append(" y=").append(motionEvent.getY()).append(" select idx=").append(iHitTestIndex)));
        return iHitTestIndex >= 0;
    }

    @Override
    public boolean onScroll(@NotNull MotionEvent motionEvent, @NotNull MotionEvent e2, float distanceX, float distanceY) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onScroll distanceX=").append(distanceX).append(" distanceY=").append(distanceY)));
        return false;
    }

    /**
     * Same selection rule as consumeDoubleTap, applied to a confirmed single tap.
     */
    @Override
    public boolean onSingleTapConfirmed(@NotNull MotionEvent motionEvent) {
        int iHitTestIndex = hitTestIndex(motionEvent.getX(), motionEvent.getY());
        selectIndex(iHitTestIndex);
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onSingleTapConfirmed select idx=").append(iHitTestIndex)));
        return iHitTestIndex >= 0;
    }

    @Override
    public boolean onSingleTapUp(@NotNull MotionEvent motionEvent) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onSingleTapUp x=").append(motionEvent.getX()).append(" y=").append(motionEvent.getY())));
        return false;
    }

    /**
     * Ends a touch: in swap mode it completes the swap and moves the selection to the target; in
     * every case it resets the candidate, redraws or clears the highlight, and turns interaction
     * back on.
     */
    @Override
    public boolean onUp(@NotNull MotionEvent motionEvent) {
        ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("onUp x=").append(motionEvent.getX()).append(" y=").append(motionEvent.getY()).append(" inSwapMode=").append(this.swapMode).append(" selected=").append(this.selectedIndex).append(" candidate=").append(this.candidateIndex)));
        if (this.swapMode) {
            this.callback.endSwap();
            // The visual scale is restored before selectedIndex changes, so it reaches the dragged
            // slot, which is the one set to 0 when the swap began.
            NLETrackSlot selectedSlot = getSelectedSlot();
            if (selectedSlot != null) {
                TimelineQueries.setVisualScale(selectedSlot, 1.0f);
            }
            this.swapMode = false;
            final int i = this.selectedIndex;
            int iFindAvailableIndex = this.candidateIndex;
            ImageCollageLogger.logMessage("CollageGestureController", StringBuilderUtils.build(StringBuilderUtils.obtain().append("swapByIndex a=").append(i).append(" b=").append(iFindAvailableIndex)));
            // Example: dragging cell 1 onto cell 3 calls swapByIndex(1, 3) and leaves cell 3
            // selected, so the selection follows to the target index.
            this.callback.swapByIndex(i, iFindAvailableIndex);
            this.selectedIndex = iFindAvailableIndex;
        }
        this.candidateIndex = -1;
        int i2 = this.selectedIndex;
        if (i2 >= 0) {
            showHighlight(i2);
        } else {
            ImageCollageLogger.logMessage("CollageGestureController", "clearHighlight");
            this.callback.clearHighlight();
        }
        this.callback.setInteractive(true);
        this.hasMoved = false;
        return true;
    }
}
