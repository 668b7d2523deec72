/*
 * Holds the state of a suspended getBlendedPrimaryColors call on a GradientColorExtractor; the
 * fields keep its locals, including two palettes and a candidate, between suspension points. On
 * resumption, invokeSuspend records the result and re-enters the extractor method with placeholder
 * arguments and this object. TraceLogger begin and end calls wrap the re-entry.
 */
package app.ui;

/**
 * Continuation for GradientColorExtractor.getBlendedPrimaryColors()
 */
@CoroutineMetadata(
    f = "PrimaryColorExtractor.kt",
    l = {161, 172},
    c = "com.ss.android.ugc.aweme.ui.PrimaryColorExtractor",
    m = "getBlendedPrimaryColors"
)
public final class BlendedPrimaryColorsContinuation extends SuspendContinuationImpl {

    public Object result;
    public int index;

    // Locals saved across suspension points
    public float alpha;
    public int colorIndex;
    public Object colorsA;
    public Object colorsB;
    public Object sourceA;
    public Object candidate;
    public Object paletteA;
    public Object paletteB;
    public ColorSwatch swatch;
    public final GradientColorExtractor extractor;

    public BlendedPrimaryColorsContinuation(GradientColorExtractor extractor,
                                            Continuation<? super BlendedPrimaryColorsContinuation> completion) {
        super(completion);
        this.extractor = extractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PrimaryColorExtractor@38c0.getBlendedPrimaryColors$1");
        this.result = result;
        // The sign bit on index tells the re-entered method it is resuming, so it reads its saved
        // state here instead of the null arguments.
        this.index |= Integer.MIN_VALUE;

        // Returns the extractor's value unchanged: either the final colors or the suspension
        // marker.
        Object res = extractor.getBlendedPrimaryColors(null, null, null, null, null, null, 0.0f, null, this);
        TraceLogger.end("PrimaryColorExtractor@38c0.getBlendedPrimaryColors$1");
        return res;
    }
}
