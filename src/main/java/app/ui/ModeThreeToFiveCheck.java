/*
 * Zero-argument check backing modeThreeToFive; it reads the mode once and answers true for 3, 4 or
 * 5, so for example 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModeThreeToFiveCheck extends LambdaBase implements Function0<Boolean> {
    public ModeThreeToFiveCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        int mode = StoryExperimentConfig.getMode();
        return Boolean.valueOf(mode == 3 || mode == 4 || mode == 5);
    }
}
