/*
 * Read-only property reference for StickerBorderLineModel's left line alpha; get casts the
 * receiver and returns the float as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * LeftLineAlphaProperty.java
 * 左侧线透明度属性访问器
 *
 * 职责：
 * 1. 读取左侧线条透明度
 */
public final class LeftLineAlphaProperty extends PropertyReference1Impl {

    public static final LeftLineAlphaProperty INSTANCE = new LeftLineAlphaProperty();

    public LeftLineAlphaProperty() {
        super(StickerBorderLineModel.class, "leftLineAlpha", "getLeftLineAlpha()F", 0);
    }

    @Override
    public Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((StickerBorderLineModel) obj).getLeftLineAlpha();
    }
}
