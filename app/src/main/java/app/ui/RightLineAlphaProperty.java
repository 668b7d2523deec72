/*
 * Read-only property reference for StickerBorderLineModel's right line alpha; get casts the
 * receiver and returns the float as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * 右侧线条透明度属性访问器
 *
 * 职责：
 * - 读取右侧线条透明度
 */
public final class RightLineAlphaProperty extends PropertyReference1Impl {

    public static final RightLineAlphaProperty INSTANCE = new RightLineAlphaProperty();

    public RightLineAlphaProperty() {
        super(StickerBorderLineModel.class, "rightLineAlpha", "getRightLineAlpha()F", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((StickerBorderLineModel) receiver).getRightLineAlpha();
    }
}
