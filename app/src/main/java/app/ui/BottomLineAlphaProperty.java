/*
 * Read-only property reference for StickerBorderLineModel's bottom line alpha; get casts the
 * receiver and returns the float as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * 底部线条透明度属性访问器
 *
 * 职责：
 * - 读取底部线条透明度
 */
public final class BottomLineAlphaProperty extends PropertyReference1Impl {

    public static final BottomLineAlphaProperty INSTANCE = new BottomLineAlphaProperty();

    public BottomLineAlphaProperty() {
        // The descriptor "()F" marks the getter as returning a primitive float.
        super(StickerBorderLineModel.class, "bottomLineAlpha", "getBottomLineAlpha()F", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((StickerBorderLineModel) receiver).getBottomLineAlpha();
    }
}
