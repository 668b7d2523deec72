/*
 * ImageDisplayOptions whose values come from the seven-argument constructor, except that selected
 * is always false, tintColor is always null and placeholderRes is always R.drawable.cbt. The label
 * provider and placeholder are not part of the interface and are exposed only as public fields.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageOptionsDefault implements ImageDisplayOptions {
    public final Function1<IconDrawableBuilder, Unit> action;
    public final int borderWidth;
    public final int heightPx;
    public final Function1<Context, String> labelProvider;
    public final DisplayStyle overlayType;
    /**
     * Every instance shares the same placeholder drawable, and no constructor parameter changes
     * it.
     */
    public final int placeholderRes = R.drawable.cbt;
    public final boolean selected;
    public final FrameShape shape;
    public final Integer tintColor;
    public final int widthPx;

    public ImageOptionsDefault() {
        // The no-argument constructor throws NullPointerException through throw null, so usable
        // instances come only from the seven-argument constructor.
        throw null;
    }

    /**
     * The parameters are raw Function1, so their Context-to-String and IconDrawableBuilder element
     * types are not checked when this constructor is called.
     */
    public ImageOptionsDefault(Function1 labelProvider, DisplayStyle displayStyle, FrameShape frameShape, Function1 action, int height, int width, int borderWidth) {
        this.labelProvider = labelProvider;
        this.overlayType = displayStyle;
        this.shape = frameShape;
        this.action = action;
        this.heightPx = height;
        this.widthPx = width;
        this.borderWidth = borderWidth;
        // Selection and tint are fixed here rather than taken as arguments.
        this.selected = false;
        this.tintColor = null;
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
        // The int field is boxed on return, so this getter never yields null.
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
