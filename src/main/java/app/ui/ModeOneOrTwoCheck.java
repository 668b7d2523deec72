/*
 * Zero-argument check backing StoryExperimentConfig.modeOneOrTwo; it reads the mode once and
 * answers true for 1 or 2, false for anything else.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModeOneOrTwoCheck extends LambdaBase implements Function0<Boolean> {
    public ModeOneOrTwoCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        int mode = StoryExperimentConfig.getMode();
        return Boolean.valueOf(mode == 1 || mode == 2);
    }
}
