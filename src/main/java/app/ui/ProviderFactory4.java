/*
 * A no-argument function that returns a newly constructed ExperimentSettings3 on every invoke
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory4 extends LambdaBase implements Function0<ExperimentSettings3> {
    @Override
    public ExperimentSettings3 invoke() {
        return new ExperimentSettings3();
    }

    public ProviderFactory4() {
        super(0);
    }
}
