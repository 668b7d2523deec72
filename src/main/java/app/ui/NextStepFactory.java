/*
 * Ignores its one argument and returns a new BulletinBoardNextStepViewModel on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NextStepFactory extends Lambda implements Function1 {
    public NextStepFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new BulletinBoardNextStepViewModel();
    }
}
