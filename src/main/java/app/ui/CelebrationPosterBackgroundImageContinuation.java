/*
 * Holds the resume state for the component's background-image lookup. When resumed, it stores the
 * incoming result, sets the sign bit of label and calls queryBackgroundEffect again with null and
 * itself, so that call can continue from the state kept in these fields. The fields are public so
 * the suspend function can read and write them across suspensions.
 */
package app.ui;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.celebration.CelebrationPosterComponent",
        fileName = "CelebrationPosterComponent.kt",
        lineNumbers = 215,
        methodName = "getBackgroundImage"
)
public final class CelebrationPosterBackgroundImageContinuation extends ContinuationImpl2 {
    public final CelebrationPosterComponent component;
    public Object savedObject;
    public Object result;
    public int label;

    public CelebrationPosterBackgroundImageContinuation(CelebrationPosterComponent component,
                                                         Continuation<? super CelebrationPosterBackgroundImageContinuation> completion) {
        super((Continuation) completion);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CelebrationPosterComponent@e211.getBackgroundImage$1");
        this.result = result;
        this.label |= 0x80000000;
        // The sign bit tells the suspend function it is being resumed with this continuation.
        Object returnValue = component.queryBackgroundEffect(null, this);
        TraceSection.end("CelebrationPosterComponent@e211.getBackgroundImage$1");

        // This is whatever queryBackgroundEffect returned, passed straight back unchanged.
        return returnValue;
    }
}
