/*
 * Zero-argument check backing modeOneToFive: true when the mode is 1 to 5 inclusive, so 0,
 * negatives and values above 5 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModeOneToFiveCheck extends LambdaBase implements Function0<Boolean> {
    public ModeOneToFiveCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        int mode = StoryExperimentConfig.getMode();
        return Boolean.valueOf(mode == 1 || mode == 2 || mode == 3 || mode == 4 || mode == 5);
    }
}
