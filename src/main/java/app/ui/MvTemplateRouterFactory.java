/*
 * Zero-argument function that builds a fresh MvTemplateRouter on every invoke; the base class
 * receives arity 0 to match Function0.
 */
package app.ui;

import app.template.mv.MvTemplateRouter;

import kotlin.jvm.functions.Function0;

public final class MvTemplateRouterFactory extends LambdaBase implements Function0 {
    public MvTemplateRouterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MvTemplateRouter();
    }
}
