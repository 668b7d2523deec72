/*
 * Read-only property reference for StickerBorderLineModel's vertical center line alpha; get casts
 * the receiver and returns the float as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * 垂直中线透明度属性访问器
 *
 * 职责：
 * - 读取垂直中线透明度
 */
public final class CenterVerticalLineAlphaProperty extends PropertyReference1Impl {

    public static final CenterVerticalLineAlphaProperty INSTANCE = new CenterVerticalLineAlphaProperty();

    public CenterVerticalLineAlphaProperty() {
        super(StickerBorderLineModel.class, "centerVerticalLineAlpha", "getCenterVerticalLineAlpha()F", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver that is not a StickerBorderLineModel throws ClassCastException.
        return ((StickerBorderLineModel) receiver).getCenterVerticalLineAlpha();
    }
}
