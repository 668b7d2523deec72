package app.ui;

/**
 * 右侧线条透明度属性访问器
 *
 * 职责：
 * - 读取右侧线条透明度
 */
public final class RightLineAlphaProperty extends PropertyReference3 {

    /**
     * Shared read-only accessor for rightLineAlpha. The receiver must be a StickerBorderLineModel.
     */
    public static final RightLineAlphaProperty INSTANCE = new RightLineAlphaProperty();

    public RightLineAlphaProperty() {
        super(StickerBorderLineModel.class, "rightLineAlpha", "getRightLineAlpha()F", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((StickerBorderLineModel) receiver).getRightLineAlpha();
    }
}
