/*
 * Factory that builds a new BoostStageCallback on every invoke and returns it as the Function0
 * result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoostStageCallbackProvider extends LambdaBase implements Function0 {
    public BoostStageCallbackProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BoostStageCallback();
    }
}
