/*
 * Holds the state of a suspended getPrimaryColor call on a GradientColorExtractor, saving two
 * color holders, a swatch and a palette between suspension points. On resumption, invokeSuspend
 * records the result and re-enters extractSideColor on the extractor, inside TraceLogger begin and
 * end calls.
 */
package app.ui;

/**
 * Continuation for GradientColorExtractor.getPrimaryColor()
 */
@CoroutineMetadata(
    f = "PrimaryColorExtractor.kt",
    l = {226, 230},
    c = "com.ss.android.ugc.aweme.ui.PrimaryColorExtractor",
    m = "getPrimaryColor"
)
public final class PrimaryColorContinuation extends SuspendContinuationImpl {

    public Object result;
    public int index;

    // Locals saved across suspension points
    public Object colorsA;
    public Object colorsB;
    public ColorSwatch swatch;
    public ColorPalette palette;
    public final GradientColorExtractor extractor;

    public PrimaryColorContinuation(GradientColorExtractor extractor,
                                    Continuation<? super PrimaryColorContinuation> completion) {
        super(completion);
        this.extractor = extractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PrimaryColorExtractor@38c0.getPrimaryColor$1");
        this.result = result;
        // The sign bit on index marks a resumption, so extractSideColor takes its state from this
        // object and not from the null arguments.
        this.index |= Integer.MIN_VALUE;

        // The result or the suspension marker is returned unchanged.
        Object res = extractor.extractSideColor(null, null, null, null, null, this);
        TraceLogger.end("PrimaryColorExtractor@38c0.getPrimaryColor$1");
        return res;
    }
}
