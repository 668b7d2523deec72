/*
 * Zero-argument function reference to the DefaultNotifyController constructor, used as the lazy
 * initializer behind InboxNotifyController.delegate. Each invoke builds a new controller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NotifyControllerFactory extends FunctionReferenceBase implements Function0 {
    public static final NotifyControllerFactory INSTANCE = new NotifyControllerFactory();

    public NotifyControllerFactory() {
        super(0, DefaultNotifyController.class, "<init>", "<init>()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultNotifyController();
    }
}
