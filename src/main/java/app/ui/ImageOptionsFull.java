/*
 * ImageDisplayOptions that carries an image UrlModel, placeholder and label sources, and a request
 * modifier alongside the display settings. The main constructor takes a defaultMask whose bits
 * replace chosen arguments with defaults: some become null, the overlay becomes NONE and the shape
 * becomes ROUNDED_CORNERS. selected is always false. isSelected, getLabel, getLabelProvider and
 * getImageModel are not final, so a subclass may override them.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImageOptionsFull implements ImageDisplayOptions {
    public final Function1<IconDrawableBuilder, Unit> action;
    public final int borderWidth;
    public final int heightPx;
    public final UrlModel imageModel;
    public final Function1<Context, String> labelProvider;
    public final Integer labelRes;
    public final DisplayStyle overlayType;
    public final Integer placeholderRes;
    public final boolean selected;
    public final FrameShape shape;
    public final Integer tintColor;
    public final int widthPx;
    /**
     * Maps one ImageRequestConfig to another of the same type.
     */
    public final Function1<ImageRequestConfig, ImageRequestConfig> requestModifier;
    public final String label;

    public ImageOptionsFull() {
        // Throws NullPointerException, so only the mask-taking constructor yields usable
        // instances.
        throw null;
    }

    @Override
    public final Integer getTintColor() {
        return this.tintColor;
    }

    // defaultMask marks the arguments that fall back to their defaults
    public ImageOptionsFull(UrlModel imageModel, Integer placeholderRes, Integer labelRes, Function1 requestModifier, String label, Function1 labelProvider, DisplayStyle overlayType, FrameShape shape, Function1 action, int height, int width, int borderWidth, Integer tintColor, int defaultMask) {
        this.imageModel = imageModel;
        this.placeholderRes = placeholderRes;
        // Bit 4 clears labelRes and bit 8 clears requestModifier; for example, defaultMask 12 (4 +
        // 8) sets both to null.
        this.labelRes = (defaultMask & 4) != 0 ? null : labelRes;
        this.requestModifier = (defaultMask & 8) != 0 ? null : requestModifier;
        // Bit 16 clears label regardless of the argument passed.
        this.label = (defaultMask & 16) != 0 ? null : label;
        this.labelProvider = labelProvider;
        // Bit 64 forces DisplayStyle.NONE and bit 128 forces FrameShape.ROUNDED_CORNERS, whatever
        // was passed; for example, mask 192 applies both.
        this.overlayType = (defaultMask & 64) != 0 ? DisplayStyle.NONE : overlayType;
        this.shape = (defaultMask & 128) != 0 ? FrameShape.ROUNDED_CORNERS : shape;
        this.action = action;
        this.heightPx = height;
        this.widthPx = width;
        this.borderWidth = borderWidth;
        // selected has no parameter and is always false.
        this.selected = false;
        // Bit 8192 clears tintColor. Every argument without its own tested bit, such as
        // imageModel, placeholderRes, labelProvider, action and the sizes, is stored exactly as
        // passed.
        this.tintColor = (defaultMask & 8192) != 0 ? null : tintColor;
    }

    @Override
    public boolean isSelected() {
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

    public String getLabel() {
        return this.label;
    }

    public Function1<Context, String> getLabelProvider() {
        return this.labelProvider;
    }

    public UrlModel getImageModel() {
        return this.imageModel;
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
}
