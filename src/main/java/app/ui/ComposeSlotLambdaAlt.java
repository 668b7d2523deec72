/*
 * Same logic as the other slot lambda. It folds the content's change state into the flags, then
 * runs the content when shouldSkip returns true and otherwise skips to the group end.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambdaAlt extends LambdaBase implements ThreeArgCallback {
     public static final int INDEX = 0;

    static {
        new ComposeSlotLambdaAlt();
    }

    public ComposeSlotLambdaAlt() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(content) ? 4 : 2;
        }
        // Worked case: flags 16 with unchanged content become 18, and 18 & 19 is 18, so false is
        // passed. Flags 0 become 2, so true is passed.
        if (composer.shouldSkip(intValue & 1, (intValue & 19) != 18)) {
            content.invoke(composer, Integer.valueOf(intValue & 14));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
