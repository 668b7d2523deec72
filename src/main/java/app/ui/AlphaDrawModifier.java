/*
 * Draws the node's content into an offscreen layer whose paint carries the stored alpha, so the
 * whole content is faded as one layer. The layer is only used while the node is attached;
 * otherwise the content is drawn directly.
 */
package app.ui;

/**
 * 透明度绘制修饰符
 * <p>
 * 通过 saveLayer 实现透明度，画笔在构造时通过 PaintFactory 创建
 */
public final class AlphaDrawModifier extends PressDownIndicationNode {
    /**
     * 透明度值
     */
    public final float alpha;
    /**
     * 离屏图层使用的画笔
     */
    public final Paint2 paint;

    public AlphaDrawModifier(float f, CoroutineScope4 coroutineScope) {
        super(coroutineScope);
        this.alpha = f;

        this.paint = PaintFactory.create();
    }

    @Override
    public final void onDraw(DrawContentScope scope) {
        // A detached node skips the layer and its paint entirely and falls to the plain draw
        // below.
        if (this.attached) {

            Paint2 layerPaint = this.paint;
            layerPaint.setAlpha(this.alpha);

            long size = scope.getSize();
            float f = (float) 0;
            // Size packs the width's float bits in the high 32 bits and the height's in the low 32
            // bits. For example, a 100×40 size gives the rect (0, 0, 100, 40), so the layer covers
            // the whole draw area.
            FloatRect2 rect = new FloatRect2(f, f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)));
            Canvas3 canvas = scope.getDrawContext().getCanvas();
            Paint2 paint2 = this.paint;
            try {

                // saveLayer must be paired with the restore in finally; if drawContent2 throws,
                // the restore still runs and the canvas save stack stays balanced.
                canvas.saveLayer(rect, paint2);

                scope.drawContent2();
            } finally {

                canvas.restore();
            }
        } else {
            scope.drawContent2();
        }
    }
}
