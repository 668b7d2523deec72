/*
 * Places board items inside a container of the current height and width and remembers the
 * rectangles of placed items, so later items avoid them. placeItem anchors an item, shifts it by
 * percentage offsets, pushes it clear of earlier boards and records it, unless its layout forces
 * the spot. removeItem drops a record by id. height and width must be set before placing, because
 * all of the math reads them.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdk.model.BoardItemLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class BoardItemLayoutEngine {
    public int height;
    public int width;
    public final List<VirtualBoard> virtualBoards = new ArrayList();
    public final int gapPx = (int) DisplayUtils3.dpToPx(57.0f);

    public final Pair<Integer, Integer> placeItem(long j, int i, int i2, BoardItemLayout boardItemLayout) {
        int i3 = this.height;
        int i4 = this.width;
        int i5 = boardItemLayout.verticalAnchor;
        // Vertical anchor 0 is top and 1 is centred (container 1000 and item 200 give 400). 2
        // aligns the bottom (800), and any other value falls back to top.
        int i6 = i5 != 0 ? i5 != 1 ? i5 != 2 ? 0 : i3 - i : (i3 / 2) - (i / 2) : 0;
        float f = boardItemLayout.offsetY;
        // offsetY is a percentage of the container height, so 10 on a height of 1000 adds 100 px.
        int i7 = ((int) (((float) i3) * (f / 100))) + i6;
        int i8 = boardItemLayout.horizontalAnchor;
        int i9 = i8 != 0 ? i8 != 1 ? i8 != 2 ? 0 : i4 - i2 : (i4 / 2) - (i2 / 2) : 0;
        float f2 = boardItemLayout.offsetX;
        int i10 = ((int) (((float) i4) * (f2 / 100))) + i9;
        Rect rect = new Rect(i10, i7, i2 + i10, i + i7);
        // A forced layout is returned as computed, neither moved nor recorded, so later items may
        // overlap it.
        if (!boardItemLayout.forceLayout) {
            resolveCollisions(rect, boardItemLayout, 0);
            this.virtualBoards.add(new VirtualBoard(j, rect));
        }
        return new Pair<>(Integer.valueOf(rect.left), Integer.valueOf(rect.top));
    }

    public final void removeItem(long j) {
        LiveUtilsKt.removeMatching(this.virtualBoards, new ItemIdMatcher(j));
    }

    // Moves the rect past the boards it overlaps, retrying at most eight times.
    public final void resolveCollisions(Rect rect, BoardItemLayout boardItemLayout, int i) {
        // Depths 0 through 7 may each move the rect; the position reached after the eighth move is
        // not checked again and may still overlap.
        if (i > 7) {
            return;
        }
        ArrayList<VirtualBoard> arrayList = new ArrayList<>();
        for (Object obj : this.virtualBoards) {
            if (Rect.intersects(rect, ((VirtualBoard) obj).bounds)) {
                arrayList.add((VirtualBoard) obj);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        int i2 = this.height;
        int i3 = this.width;
        int i4 = i3;
        int i5 = 0;
        int i6 = 0;
        int i8 = i2;
        // Builds the union of all colliding rects, seeding the minimums from the container size
        // and the maximums from 0.
        for (VirtualBoard virtualBoard : arrayList) {
            i4 = Math.min(i4, virtualBoard.bounds.left);
            i8 = Math.min(i8, virtualBoard.bounds.top);
            i5 = Math.max(i5, virtualBoard.bounds.right);
            i6 = Math.max(i6, virtualBoard.bounds.bottom);
        }
        int i9 = i6;
        int i10 = i8;
        int i11 = i5;
        int i12 = i4;
        // Spacing is a percentage of the container: defaultXSpacing 5 on width 1000 gives a 50 px
        // gap.
        int i13 = (int) (((float) i3) * (boardItemLayout.defaultXSpacing / 100));
        int i14 = (int) (((float) i2) * (boardItemLayout.defaultYSpacing / 100));
        int i15 = boardItemLayout.collisionResolve;
        // Mode 0 moves above the union, 1 below it, 2 to its right and any other value to its
        // left, each keeping the other coordinate; for example, mode 1 with union bottom 600 and a
        // gap of 20 sets top to 620.
        Pair pair = i15 != 0 ? i15 != 1 ? i15 != 2 ? new Pair(Integer.valueOf((i12 - rect.width()) - i13), Integer.valueOf(rect.top)) : new Pair(Integer.valueOf(i11 + i13), Integer.valueOf(rect.top)) : new Pair(Integer.valueOf(rect.left), Integer.valueOf(i9 + i14)) : new Pair(Integer.valueOf(rect.left), Integer.valueOf((i10 - rect.height()) - i14));
        int iIntValue = ((Number) pair.component1()).intValue();
        int iIntValue2 = ((Number) pair.component2()).intValue();
        int iWidth = rect.width();
        int iHeight = rect.height();
        // Size is kept while moving, then the new spot is checked again, since it may hit other
        // boards.
        rect.left = iIntValue;
        rect.top = iIntValue2;
        rect.right = iIntValue + iWidth;
        rect.bottom = iIntValue2 + iHeight;
        resolveCollisions(rect, boardItemLayout, i + 1);
    }
}
