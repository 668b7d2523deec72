/*
 * Wraps the presenter's hasKeyFrame() as a zero-argument function. invoke calls it on the bound
 * receiver and returns the boolean as an Object, which matches the "()Z" descriptor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Function reference to the presenter's hasKeyFrame(). */
public final class HasKeyFrameQuery extends FunctionReferenceBase implements Function0 {
    public HasKeyFrameQuery(CanvasEditComponent presenter) {
        super(0, presenter, CanvasEditComponent.class, "hasKeyFrame", "hasKeyFrame()Z", 0);
    }

    @Override
    public final Object invoke() {
        return ((CanvasEditComponent) this.receiver).hasKeyFrame();
    }
}
