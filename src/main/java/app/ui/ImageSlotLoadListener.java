/*
 * Image-load listener for one ImagesContentSlotAssem slot, holding the assem, the item, a size
 * cap, the image view, the pipeline and the request. Two failure callbacks log the request's path
 * and clear the view's tag. One callback resizes the view from the loaded image's dimensions and
 * passes null to the hierarchy's LJIJ. Another passes the assem's placeholder drawable to LJIJ
 * when the pipeline's LJIIL check on the request is false.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;

import com.ss.android.ugc.tools.chat.message.cell.reusableslot.ImagesContentSlotAssem;

import kotlin.Pair;

public final class ImageSlotLoadListener extends _0zmk {
    public final ImagesContentSlotAssem assem;
    public final ImagesContentSlotItem item;
    public final int maxSize;
    public final _0zo5 imageView;
    public final _0zcZ pipeline;
    public final _0zf1 imageRequest;

    public ImageSlotLoadListener(ImagesContentSlotAssem assem, ImagesContentSlotItem item, int maxSize, _0zo5 imageView, _0zcZ pipeline, _0zf1 imageRequest) {
        super();
        this.assem = assem;
        this.item = item;
        this.maxSize = maxSize;
        this.imageView = imageView;
        this.pipeline = pipeline;
        this.imageRequest = imageRequest;
    }

    @Override
    public final void LIZLLL(String id, Throwable throwable) {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("showImage onFailure, url=");
        _0zf1 request = this.imageRequest;
        Uri uri;
        String path;
        // Uses the stored request, not an argument. A missing request or uri logs the path as
        // null.
        if (request != null && (uri = request.LIZIZ) != null) {
            path = uri.getPath();
        } else {
            path = null;
        }
        AiChatLogger.error("ImagesContentSlotAssem", StringBuilderUtils.build(builder.append(path)), throwable);
        // Here the tag is cleared after logging; in LJII it is cleared before.
        this.imageView.setTag(null);
    }

    @Override
    public final void LJ(String id, Object imageInfo, Animatable animatable) {
        _0zkY info = (_0zkY) imageInfo;
        int height = 0;
        int width;
        // When image info is missing, 0 by 0 is passed to calculateImageSize, which then sets the
        // size under the item's dimension rules and maxSize.
        if (info != null) {
            width = info.getWidth();
            height = info.getHeight();
        } else {
            width = 0;
        }
        Pair calculateImageSize = ImagesContentSlotAssem.calculateImageSize(width, height, this.item.dimensionRules, this.maxSize);
        int intValue = ((Number) calculateImageSize.getFirst()).intValue();
        int intValue2 = ((Number) calculateImageSize.getSecond()).intValue();
        ImagesContentSlotAssem imagesContentSlotAssem = this.assem;
        _0zo5 draweeImageView = this.imageView;
        // Calling getClass() throws if the assem is null, before any layout change is made.
        imagesContentSlotAssem.getClass();
        ViewGroup.LayoutParams layoutParams = draweeImageView.getLayoutParams();
        // Null layout params are still passed to applyLayoutParams, only without a new width or
        // height.
        if (layoutParams != null) {
            layoutParams.width = intValue;
            layoutParams.height = intValue2;
        }
        ViewUtity.applyLayoutParams(draweeImageView, layoutParams);
        _0zoZ hierarchy = this.imageView.getHierarchy();
        if (hierarchy != null) {
            hierarchy.LJIJ(null, 1);
        }
    }

    @Override
    public final void LJFF(Object caller, String id) {
        if (!this.pipeline.LJIIL(this.imageRequest)) {
            _0zoZ hierarchy = this.imageView.getHierarchy();
            if (hierarchy != null) {
                hierarchy.LJIJ((Drawable) this.assem.placeholderDrawable.getValue(), 1);
            }
        }
    }

    @Override
    public final void LJII(String id, _0zf1 request, Throwable throwable) {
        String path = null;
        this.imageView.setTag(null);
        StringBuilder builder = StringBuilderUtils.newBuilder().append("showImage onFailure, url=");
        // Reads the path from the request passed in, not from the stored one.
        if (request != null) {
            Uri uri = request.LIZIZ;
            if (uri != null) {
                path = uri.getPath();
            }
        }
        AiChatLogger.error("ImagesContentSlotAssem", StringBuilderUtils.build(builder.append(path)), throwable);
    }
}
