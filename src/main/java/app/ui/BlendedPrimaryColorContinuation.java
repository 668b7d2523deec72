/*
 * Holds the state of a suspended getBlendedPrimaryColor call on a GradientColorExtractor; the
 * fields keep that call's locals between suspension points. On resumption, invokeSuspend stores
 * the incoming result and re-enters the extractor method with placeholder arguments and this
 * object. TraceLogger begin and end calls wrap the re-entry.
 */
package app.ui;

/**
 * Continuation for GradientColorExtractor.getBlendedPrimaryColor()
 */
@CoroutineMetadata(
    f = "PrimaryColorExtractor.kt",
    l = {207, 209},
    c = "com.ss.android.ugc.aweme.ui.PrimaryColorExtractor",
    m = "getBlendedPrimaryColor"
)
public final class BlendedPrimaryColorContinuation extends SuspendContinuationImpl {

    public Object result;
    public int index;

    // Locals saved across suspension points
    public float alpha;
    public int colorIndex;
    public Object colorsA;
    public Object colorsB;
    public Object sourceA;
    public ColorPalette palette;
    public ColorSwatch swatch;
    public final GradientColorExtractor extractor;

    public BlendedPrimaryColorContinuation(GradientColorExtractor extractor,
                                           Continuation<? super BlendedPrimaryColorContinuation> completion) {
        super(completion);
        this.extractor = extractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PrimaryColorExtractor@38c0.getBlendedPrimaryColor$1");
        this.result = result;
        // Setting the sign bit of index marks a resumption, so the re-entered method restores its
        // state from this object rather than from the null arguments.
        this.index |= Integer.MIN_VALUE;

        // The value returned is either the finished result or the suspension marker, and it is
        // passed straight back to the caller.
        Object res = extractor.getBlendedPrimaryColor(null, null, null, null, null, null, 0.0f, null, null, this);
        TraceLogger.end("PrimaryColorExtractor@38c0.getBlendedPrimaryColor$1");
        return res;
    }
}
