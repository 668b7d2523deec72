/*
 * No-argument function that calls onClickRetakeButton on the AvatarOptionsComponent it was built
 * with and returns Unit, usable wherever a Function0 callback is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetakeClickFunction extends FunctionReferenceBase implements Function0 {
    public RetakeClickFunction(AvatarOptionsComponent component) {
        super(0, component, AvatarOptionsComponent.class, "onClickRetakeButton", "onClickRetakeButton()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AvatarOptionsComponent) this.receiver).onClickRetakeButton();
        return Unit.INSTANCE;
    }
}
