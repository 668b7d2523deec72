/*
 * Each invoke builds a fresh AdSessionReporter, so no reporter is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreloadSessionProvider extends LambdaBase implements Function0 {

    public PreloadSessionProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AdSessionReporter();
    }
}
