/*
 * A one-argument function reference labeled onClickReplay on AutoplayMaskProvider. Invoking it
 * ignores its argument, calls the provider's onDismiss, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplayClickAdapter extends FunctionReferenceBase implements Function1 {

    public ReplayClickAdapter(AutoplayMaskProvider autoplayMaskProvider) {
        super(1, autoplayMaskProvider, AutoplayMaskProvider.class, "onClickReplay", "onClickReplay(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AutoplayMaskProvider) receiver).onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
