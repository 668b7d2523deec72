/*
 * Bounds and hit helper for CommentPostStickerView. It turns each normalized NormalTrackTimeStamp
 * into a pixel RectF inside the cell size from the sticker context's rect provider. Time stamps
 * come from StickerAttrHelper, and touch hits are decided by the owning view.
 */
package app.ui;

import android.content.Context;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class CommentStickerBounds extends InteractStickerBase {
    public final CommentPostStickerView owner;

    public CommentStickerBounds(Context context, CommentPostStickerView stickerView, InteractStickerStruct data, StickerContext2 stickerContext) {
        super(context, stickerView, data, stickerContext);
        this.owner = stickerView;
    }

    @Override
    public RectF computeBounds(NormalTrackTimeStamp timestamp) {
        // A missing sticker context yields an empty rect at the origin.
        StickerContext2 ctx = this.stickerContext;
        if (ctx == null) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        float containerHeight = 0.0f;
        RectProvider2 rectProvider = ctx.rectProvider;
        CellSize cellSize = rectProvider != null ? rectProvider.getRect() : null;
        float containerWidth = cellSize != null ? cellSize.width : 0.0f;
        StickerContext2 ctx2 = this.stickerContext;
        RectProvider2 provider2 = ctx2 != null ? ctx2.rectProvider : null;
        CellSize cellSize2 = provider2 != null ? provider2.getRect() : null;
        // If only one dimension is 0, the check below still passes and the rect collapses to zero
        // size on that axis.
        if (cellSize2 != null) {
            containerHeight = cellSize2.height;
        }
        // With no cell size, both dimensions stay 0 and an empty rect is returned.
        if (containerWidth == 0.0f && containerHeight == 0.0f) {
            return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Timestamp values are relative to the container; scale them to pixels around the center point
        float widthScale = timestamp.getWidth();
        float boundsWidth = widthScale * containerWidth;
        float heightScale = timestamp.getHeight();
        float boundsHeight = heightScale * containerHeight;
        float centerOffsetX = (boundsWidth / 2) * 1.0f;
        float centerScaleX = timestamp.getX() * containerWidth;
        // centerX actually holds the left edge. Example: a 1000x2000 cell with width 0.2, height
        // 0.1 and x, y of 0.5 gives 200 by 200, left 500-100=400, top 1000-100=900, so the rect is
        // (400, 900, 600, 1100).
        float centerX = centerScaleX - centerOffsetX;
        float centerOffsetY = (boundsHeight / 2) * 1.0f;
        float centerScaleY = timestamp.getY() * containerHeight;
        float centerY = centerScaleY - centerOffsetY;
        float left = centerX;
        float top = centerY;
        RectF bounds = new RectF(left, top, boundsWidth + centerX, boundsHeight + centerY);
        return bounds;
    }

    @Override
    public List<NormalTrackTimeStamp> getTimeStamps(long currentTime, InteractStickerStruct stickerData) {
        // Delegates to StickerAttrHelper to read the time stamps from the given sticker data.
        return StickerAttrHelper.getTimeStamps(stickerData);
    }

    @Override
    public void dispatchHit(float x, float y, VisibilityCallback5 visibilityCallback) {
        // The owner decides the hit, and the result goes to the callback as a visibility change:
        // true when the point is inside.
        boolean isInside = this.owner.hitTest(x, y);
        visibilityCallback.onVisibilityChanged(isInside);
    }
}
