/*
 * Draws a bitmap scaled to cover a crop rectangle, then a translucent color fill clipped to a
 * badge shape stretched over that same rectangle. The draw scope arrives as the single argument.
 * Scale and offset come from running animatables while the job holder is set, and from the painter
 * state otherwise. Each drawing step is wrapped in a canvas save and restore, so its transforms
 * and clip do not leak into the next step or into later drawing.
 */
package app.ui;

import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapPainterDrawLambda extends LambdaBase implements Function1 {
    public final Animatable2<MediaPickerAction, AnimationVector2D> $activeColor;
    public final Animatable2<Float, AnimationVector> $alpha;
    public final Animatable2<Float, AnimationVector> $selectedCount;
    /**
     * While this holds a job, the animated scale and offset are used in place of the state's
     * resting values.
     */
    public final MutableValueHolder<Job2> $this_apply;
    public final BitmapPainterState this$0;
    public final long $color;

    public BitmapPainterDrawLambda(BitmapPainterState bitmapPainterState, MutableValueHolder<Job2> mutableValueHolder, Animatable2<Float, AnimationVector> animatable2, Animatable2<MediaPickerAction, AnimationVector2D> animatable22, long j, Animatable2<Float, AnimationVector> animatable23) {
        this.this$0 = bitmapPainterState;
        this.$this_apply = mutableValueHolder;
        this.$selectedCount = animatable2;
        this.$activeColor = animatable22;
        this.$color = j;
        this.$alpha = animatable23;
        super(1);
    }

    @Override
    public final Object invoke(Object var1) {
        DrawScope2 drawScope = (DrawScope2) var1;
        FloatRect2 floatRect2 = this.this$0.getCropRect();
        float f = floatRect2.right - floatRect2.left;
        float f2 = floatRect2.bottom - floatRect2.top;
        // A crop rect with zero or negative width or height draws nothing, and the lambda just
        // returns Unit.
        if (!(f <= 0.0f) && !(f2 <= 0.0f)) {
            // Example: a 300x200 crop and a 150x200 bitmap give a cover scale of max(2, 1) = 2,
            // which is then multiplied by the chosen factor.
            float fFloatValue;
            long pair;
            if (this.$this_apply.getValue() != null) {
                fFloatValue = this.$selectedCount.getValue().floatValue();
                // The offset is a packed pair, with x in the high 32 bits and y in the low 32
                // bits.
                pair = this.$activeColor.getValue().packedValue;
            } else {
                fFloatValue = ((AlphaAnimatable) this.this$0.alphaAnimatable).getFloatValue();
                pair = this.this$0.getOffset();
            }
            // scale so the bitmap covers the crop rect
            float fMax = fFloatValue * Math.max((floatRect2.right - floatRect2.left) / this.this$0.bitmap.getWidth(), (floatRect2.bottom - floatRect2.top) / this.this$0.bitmap.getHeight());
            // Scaling pivots on the centre of the draw area, which is half its packed size.
            long jPackFloats = PackedFloatsKt.halve(drawScope.getSize());
            BitmapPainterState bitmapPainterState2 = this.this$0;
            CanvasState2 canvasState2 = drawScope.getCanvasState();
            long savedSize = canvasState2.getSize();
            // The canvas size is saved along with the matrix, and both are restored in finally
            // even if drawing throws.
            canvasState2.getCanvas().save();
            try {
                Canvas2 canvas2 = canvasState2.canvas;
                // The transforms apply to the bitmap in reverse order: it is centred on the
                // origin, moved to the draw centre, scaled around that centre, and finally shifted
                // by the offset. Example: a 200x100 bitmap in a 400x400 area with zero offset and
                // scale 2 ends up at (0,100)-(400,300), covering 400x200 around (200,200).
                canvas2.translate(Float.intBitsToFloat((int) (pair >> 32)), Float.intBitsToFloat((int) (pair & 4294967295L)));
                canvas2.scale(fMax, fMax, jPackFloats);
                canvas2.translate(Float.intBitsToFloat((int) (jPackFloats >> 32)), Float.intBitsToFloat((int) (jPackFloats & 4294967295L)));
                canvas2.translate((-bitmapPainterState2.bitmap.getWidth()) / 2.0f, (-bitmapPainterState2.bitmap.getHeight()) / 2.0f);
                DrawRoutines.drawImage$default(drawScope, new AvatarResult(bitmapPainterState2.bitmap), null, 62);
            } finally {
                canvasState2.getCanvas().restore();
                canvasState2.setSize(savedSize);
            }
            float f3 = floatRect2.right - floatRect2.left;
            float f4 = floatRect2.bottom - floatRect2.top;
            // The crop size is packed as width and height so the badge can be stretched to fit it.
            long jPair = PackedFloatsKt.packFloats(f3, f4);
            // stretch a copy of the badge shape over the crop rect
            AndroidPath androidPath = StoryHighlightCover.badgeShape;
            // The stretch is applied to the acquired path after badgeShape is copied into it, so
            // the static badgeShape itself is left unscaled.
            AndroidPath androidPathAcquire = LayerPool.acquire();
            PathUtils3.copyPath(androidPathAcquire, androidPath);
            FloatRect2 bounds = androidPathAcquire.getBounds();
            float f5 = bounds.right - bounds.left;
            // A shape with zero or negative width or height is left unscaled, so the code never
            // divides by it.
            if (!(f5 <= 0.0f)) {
                float f6 = bounds.bottom - bounds.top;
                if (!(f6 <= 0.0f)) {
                    // The divisor adds the left inset twice, so the margin on both sides scales
                    // too. Example: bounds from 2 to 22 (width 20) and a crop width of 240 give
                    // 240 / (20 + 4) = 10.
                    float fIntBitsToFloat = Float.intBitsToFloat((int) (jPair >> 32)) / (f5 + (bounds.left * 2.0f));
                    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (jPair & 4294967295L)) / (f6 + (bounds.top * 2.0f));
                    float[] fArrCreate = MatrixFactory2.create();
                    MatrixFactory2.setMatrix(fIntBitsToFloat, fIntBitsToFloat2, 1.0f, fArrCreate);
                    // The matrix is created only when the path has none, and is then reused.
                    if (androidPathAcquire.matrix == null) {
                        androidPathAcquire.matrix = new Matrix();
                    }
                    MatrixUtils4.setFromArray(androidPathAcquire.matrix, fArrCreate);
                    androidPathAcquire.path.transform(androidPathAcquire.matrix);
                }
            }
            // The offset places the stretched shape at the crop's top-left corner.
            androidPathAcquire.setOffset(PackedFloatsKt.packFloats(floatRect2.left, floatRect2.top));
            long j = this.$color;
            final Animatable2<Float, AnimationVector> animatable2 = this.$alpha;
            CanvasState2 canvasState22 = drawScope.getCanvasState();
            long savedSize2 = canvasState22.getSize();
            canvasState22.getCanvas().save();
            try {
                // The fill is confined to the shape, and the alpha animatable sets the opacity of
                // the fixed color.
                canvasState22.canvas.clipPath(androidPathAcquire, 0);
                DrawRoutines.drawColor$default(drawScope, ColorValue.withAlpha(animatable2.getValue().floatValue(), j), 0L, 0L, 0.0f, null, null, 126);
            } finally {
                canvasState22.getCanvas().restore();
                canvasState22.setSize(savedSize2);
            }
        }
        return Unit.INSTANCE;
    }
}
