/*
 * Zero-argument function that parses cache meta from a stored preview entry's response each time
 * it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewLambda extends LambdaBase implements Function0 {

    public final BioPageCacheEntry preview;

    public PreviewLambda(BioPageCacheEntry preview) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.preview = preview;
    }

    @Override
    public final Object invoke() { return ServicePreviewParser.parseCacheMeta(preview.data); }
}
