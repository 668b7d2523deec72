/*
 * Per-frame callback that advances a scale value at a constant speed and wraps it back once it
 * passes wrapLength. It receives a frame timestamp, keeps the previous one in lastFrameTime, and
 * turns the difference into seconds.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressUpdateLambda extends LambdaBase implements Function1 {
    public final ElapsedTime lastFrameTime;
    public final float speed;
    public final float wrapLength;
    public final ImageTransformable progress;

    public ProgressUpdateLambda(ElapsedTime elapsedTime, float f, float f2, ImageTransformable imageTransformable) {
        super(1);
        this.lastFrameTime = elapsedTime;
        this.speed = f;
        this.wrapLength = f2;
        this.progress = imageTransformable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long jLongValue = ((Number) obj).longValue();
        ElapsedTime elapsedTime = this.lastFrameTime;
        long j = elapsedTime.element;
        // A stored time of 0 means no previous frame, so the first call only records the timestamp
        // and moves nothing.
        if (j == 0) {
            elapsedTime.element = jLongValue;
        } else {
            // frame delta converted from nanoseconds to seconds
            float f = (float) ((jLongValue - j) / 1000000000.0f);
            elapsedTime.element = jLongValue;
            this.progress.setScale(this.progress.getScale() + (this.speed * f));
            // Subtracts wrapLength once: speed 0.5, dt 0.4 s, scale 0.9 and wrap 1 give 1.1, then
            // 0.1.
            if (this.progress.getScale() > this.wrapLength) {
                this.progress.setScale(this.progress.getScale() - this.wrapLength);
            }
        }
        return Unit.INSTANCE;
    }
}
