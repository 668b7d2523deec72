/*
 * Three-argument lambda that records whether its first argument changed, then either forwards that
 * argument, the stored key, the composer and masked flags to a four-argument content callback, or
 * skips to the group end.
 */
package app.ui;

import kotlin.Unit;

public final class ComposeWrapperLambda extends LambdaBase implements ThreeArgCallback {
     public final FourArgCallback<ComposeNode, Integer, Composer, Integer, Unit> content;
     public final int key;

    public ComposeWrapperLambda(int i, ComposableLambda2 nd) {
        super(3);
        this.content = nd;
        this.key = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(obj) ? 4 : 2;
        }
        // Only mask 14 reaches the content, so incoming flags 7 are passed on as 6.
        if (composer.shouldSkip(intValue & 1, (intValue & 19) != 18)) {
            ((FourArgCallback) this.content).invoke(obj, Integer.valueOf(this.key), composer, Integer.valueOf(intValue & 14));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
