/*
 * Zero-argument check that answers true only when StoryExperimentConfig reports mode 5; it backs
 * the isModeFive lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModeFiveCheck extends LambdaBase implements Function0<Boolean> {
    public ModeFiveCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(StoryExperimentConfig.getMode() == 5);
    }
}
