/*
 * Draws the content first and then paints the shape's outline over it in a fixed color. The
 * outline comes from CornerRadii.measure and is cached together with the size and layout direction
 * it was measured for. Each attached draw either reuses or recomputes the outline and then
 * refreshes all three cache fields.
 */
package app.ui;

/**
 * 轮廓绘制修饰符
 * <p>
 * 先绘制内容，再按形状的轮廓绘制颜色；
 * 轮廓按尺寸和布局方向缓存，两者不变时复用上次结果。
 */
public final class CachedDrawModifier extends PressDownIndicationNode {
    public Constraints2 cachedConstraints;
    public LayoutDirection cachedLayoutDirection;
    public MeasureResult cachedResult;
    public final long color;
    public final CornerRadii shape;

    public CachedDrawModifier(long j, CornerRadii shape, CoroutineScope4 coroutineScope) {
        super(coroutineScope);
        this.color = j;
        this.shape = shape;
    }

    @Override
    public final void onDraw(DrawContentScope scope) {
        scope.drawContent2();
        if (this.attached) {
            long size = scope.getSize();
            // On the first draw cachedConstraints is null, so instanceof fails and measure runs.
            // After that, the cached outline is reused only if both the size and the layout
            // direction equal the previous draw's; a change to either one forces a fresh measure.
            MeasureResult outline = (!(this.cachedConstraints instanceof Constraints2) || size != this.cachedConstraints.value || scope.getLayoutDirection() != this.cachedLayoutDirection) ? this.shape.measure(scope.getSize(), scope.getLayoutDirection(), scope) : this.cachedResult;
            // An unspecified color skips painting, but the outline is still cached below.
            if (!ColorValue.isUnspecified(this.color, ColorValue.UNSPECIFIED)) {
                OutlineDrawer.draw(scope, outline, this.color);
            }
            // The cache is rewritten on every attached draw, including draws that reused it.
            this.cachedResult = outline;
            long newSize = scope.getSize();
            this.cachedConstraints = new Constraints2(newSize);
            this.cachedLayoutDirection = scope.getLayoutDirection();
        }
    }
}
