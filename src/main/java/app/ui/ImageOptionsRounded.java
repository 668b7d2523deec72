/*
 * ImageDisplayOptions for an image given by a UrlModel. It always uses FrameShape.ROUNDED_CORNERS
 * and has no builder action and no tint. The caller supplies the model, placeholder, request
 * modifier, label provider, overlay, size, border and selection, and every getter here is final.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImageOptionsRounded implements ImageDisplayOptions {
    public final Function1<IconDrawableBuilder, Unit> action;
    public final int borderWidth;
    public final int heightPx;
    public final UrlModel imageModel;
    public final Function1<Context, String> labelProvider;
    public final DisplayStyle overlayType;
    public final Integer placeholderRes;
    public final boolean selected;
    public final FrameShape shape;
    public final Integer tintColor;
    public final int widthPx;
    /**
     * This request modifier maps an ImageRequestBuilder6 to an ImageRequestBuilder6, which is a
     * different type from the ImageRequestConfig used by ImageOptionsFull.
     */
    public final Function1<ImageRequestBuilder6, ImageRequestBuilder6> requestModifier;

    public ImageOptionsRounded() {
        // Throws NullPointerException, so usable instances come only from the nine-argument
        // constructor.
        throw null;
    }

    @Override
    public final Integer getTintColor() {
        return this.tintColor;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final FrameShape getShape() {
        return this.shape;
    }

    @Override
    public final Function1<IconDrawableBuilder, Unit> getAction() {
        return this.action;
    }

    @Override
    public final DisplayStyle getOverlayType() {
        return this.overlayType;
    }

    @Override
    public final Integer getBorderWidth() {
        return this.borderWidth;
    }

    @Override
    public final int getHeight() {
        return this.heightPx;
    }

    @Override
    public final int getWidth() {
        return this.widthPx;
    }

    /**
     * There is no default mask: every argument is stored as given, including null values.
     */
    public ImageOptionsRounded(UrlModel imageModel, Integer placeholderRes, Function1 requestModifier, Function1 labelProvider, DisplayStyle overlayType, int height, int width, int borderWidth, boolean selected) {
        this.imageModel = imageModel;
        this.placeholderRes = placeholderRes;
        this.requestModifier = requestModifier;
        this.labelProvider = labelProvider;
        this.overlayType = overlayType;
        // Shape, action and tint are fixed, so getShape never returns null and getAction and
        // getTintColor always return null.
        this.shape = FrameShape.ROUNDED_CORNERS;
        this.action = null;
        this.heightPx = height;
        this.widthPx = width;
        this.borderWidth = borderWidth;
        // selected comes from the caller here, whereas the other option classes fix it to false.
        this.selected = selected;
        this.tintColor = null;
    }
}
