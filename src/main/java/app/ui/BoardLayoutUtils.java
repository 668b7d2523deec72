/*
 * Lays out and renders board snapshots. computeLayoutBounds takes item rectangles and returns a
 * square frame that fits their bounding box, with a margin, and centers it. captureBitmap collects
 * a container's capturable views, measures them with computeLayoutBounds and draws each one into a
 * single square ARGB_8888 bitmap at its offset. clipRoundedView clips a canvas to a view's rounded
 * rectangle and returns the save count the caller must restore. BoardSnapshotTask also uses
 * computeLayoutBounds and clipRoundedView.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.basics.CertProviderManagerKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class BoardLayoutUtils {
    public static final int DEFAULT_INDEX = 0;

    /** Clips the canvas to the view's rounded bounds; returns the save count to restore, or -1. */
    public static int clipRoundedView(Canvas $this$clipRoundedView, View view, float radiusPx) {
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        // A view with no size or a non-positive radius leaves the canvas untouched, so callers
        // must check for -1 before restoring.
        if (viewWidth <= 0 || viewHeight <= 0 || radiusPx <= 0.0f) {
            return -1;
        }
        // The radius is capped at half the shorter side so the corners cannot overlap; for a 100
        // by 40 view with radiusPx 30 it becomes min(30, min(50, 20)) = 20.
        float radius = Math.min(radiusPx, Math.min(((float) viewWidth) / 2.0f, ((float) viewHeight) / 2.0f));
        // The count is taken before clipPath, so restoring to it removes the clip and keeps any
        // earlier canvas state.
        int saved = $this$clipRoundedView.save();
        try {
            Path path = new Path();
            path.addRoundRect(0.0f, 0.0f, (float) viewWidth, (float) viewHeight, radius, radius, Path.Direction.CW);
            $this$clipRoundedView.clipPath(path);
            return saved;
        } catch (Throwable th) {
            // If building or applying the path throws, the save is undone here so the canvas is
            // left as it was.
            $this$clipRoundedView.restoreToCount(saved);
            return -1;
        }
    }

    /**
     * Makes one pass per bound (minimum x, minimum y, maximum right edge, maximum bottom edge),
     * and an empty list gives all zeros. Example: the items (10, 20, 100, 50) and (50, 0, 40, 200)
     * give minX 10, minY 0, maxX 110, maxY 200, contentDimension 200, contentMargin 20,
     * extraXMargin 50 and extraYMargin 0.
     */
    public static LayoutBounds computeLayoutBounds(List<BoardItemLayoutData> list) {
        float minX;
        float minY;
        float maxX;
        float maxY;
        Iterator it = list.iterator();
        if (it.hasNext()) {
            float minValue = ((BoardItemLayoutData) it.next()).positionX;
            while (it.hasNext()) {
                minValue = Math.min(minValue, ((BoardItemLayoutData) it.next()).positionX);
            }
            Float minXOrNull = Float.valueOf(minValue);
            minX = minXOrNull.floatValue();
        } else {
            minX = 0.0f;
        }
        Iterator it2 = list.iterator();
        if (it2.hasNext()) {
            float minValue2 = ((BoardItemLayoutData) it2.next()).positionY;
            while (it2.hasNext()) {
                minValue2 = Math.min(minValue2, ((BoardItemLayoutData) it2.next()).positionY);
            }
            Float minYOrNull = Float.valueOf(minValue2);
            minY = minYOrNull.floatValue();
        } else {
            minY = 0.0f;
        }
        Iterator it3 = list.iterator();
        if (it3.hasNext()) {
            BoardItemLayoutData next = (BoardItemLayoutData) it3.next();
            float maxValue = next.positionX + next.width;
            while (it3.hasNext()) {
                BoardItemLayoutData next2 = (BoardItemLayoutData) it3.next();
                maxValue = Math.max(maxValue, next2.positionX + next2.width);
            }
            Float maxXOrNull = Float.valueOf(maxValue);
            maxX = maxXOrNull.floatValue();
        } else {
            maxX = 0.0f;
        }
        Iterator it4 = list.iterator();
        if (it4.hasNext()) {
            BoardItemLayoutData next3 = (BoardItemLayoutData) it4.next();
            float maxValue2 = next3.positionY + next3.height;
            while (it4.hasNext()) {
                BoardItemLayoutData next4 = (BoardItemLayoutData) it4.next();
                maxValue2 = Math.max(maxValue2, next4.positionY + next4.height);
            }
            Float maxYOrNull = Float.valueOf(maxValue2);
            maxY = maxYOrNull.floatValue();
        } else {
            maxY = 0.0f;
        }
        // When width and height tie, the height is picked, which is the same value.
        float contentDimension = (maxX - minX) > (maxY - minY) ? (maxX - minX) : (maxY - minY);
        return new LayoutBounds(minX, minY, maxX, maxY, contentDimension, contentDimension / 10, (contentDimension - (maxX - minX)) / 2, (contentDimension - (maxY - minY)) / 2);
    }

    public static Bitmap captureBitmap(ViewGroup boardContainer) {
        Pair pair;
        if (boardContainer == null) {
            return null;
        }
        ArrayList<View> arrayList = new ArrayList<>();
        // Only views that BoardCaptureFilter accepts, that is CapturableBoardView instances, are
        // drawn; if there are none the result is null.
        arrayList.addAll(SequenceUtils.toList(SequenceUtils.mapNotNull(new ViewGroupSequence(boardContainer), new BoardCaptureFilter())));
        if (arrayList.isEmpty()) {
            return null;
        }
        ArrayList<BoardItemLayoutData> arrayList2 = new ArrayList<>();
        for (View it : arrayList) {
            // Each view's position is its translationX and translationY, not its layout left and
            // top.
            arrayList2.add(new BoardItemLayoutData(it.getTranslationX(), it.getTranslationY(), (float) it.getWidth(), (float) it.getHeight()));
        }
        LayoutBounds layoutBounds = computeLayoutBounds(arrayList2);
        // The float side is truncated to int; a box of zero size gives a side of 0, which
        // Bitmap.createBitmap rejects with an exception that is caught below.
        int bitmapSize = (int) (layoutBounds.contentDimension + (layoutBounds.contentMargin * 2));
        try {
            Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            pair = new Pair(bitmap, canvas);
        } catch (Exception e) {
            Logger26.error("V2BoardItemContainerSize", "createBitmapAndCanvas -- null");
            pair = null;
        }
        if (pair == null) {
            return null;
        }
        Bitmap snapshot = (Bitmap) pair.component1();
        Canvas canvas2 = (Canvas) pair.component2();
        for (View itemView : arrayList) {
            float posX = itemView.getTranslationX();
            float posY = itemView.getTranslationY();
            itemView.getWidth();
            itemView.getHeight();
            // Shifts each item so the bounding box starts at the margin and sits centered; with
            // the example bounds, an item at (10, 20) is drawn at (70, 40) in a 240-pixel bitmap.
            float drawX = (posX - layoutBounds.minX) + layoutBounds.contentMargin + layoutBounds.extraXMargin;
            float drawY = (posY - layoutBounds.minY) + layoutBounds.contentMargin + layoutBounds.extraYMargin;
            // Each view gets its own save and restore so that one item's translation never carries
            // over to the next.
            int checkpoint = canvas2.save();
            canvas2.translate(drawX, drawY);
            try {
                ViewDrawer.drawWithCert(itemView, canvas2, CertProviderManagerKt.findCert("bpea-decoration_template_preview_screen_shot_1", 1476435993));
            } catch (Exception e) {
                // A failing item is left out of the snapshot.
            } finally {
                canvas2.restoreToCount(checkpoint);
            }
        }
        return snapshot;
    }
}
