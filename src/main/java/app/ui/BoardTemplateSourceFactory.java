/*
 * No-argument function that builds a fresh BoardTemplateSourceHolder on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardTemplateSourceFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new BoardTemplateSourceHolder();
    }

    public BoardTemplateSourceFactory() {
        super(0);
    }
}
