/*
 * Zero-argument function reference to the InboxNotifyController constructor. Each invoke returns a
 * new controller, and INSTANCE shares one factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxNotifyControllerFactory extends FunctionReferenceBase implements Function0 {
    public static final InboxNotifyControllerFactory INSTANCE = new InboxNotifyControllerFactory();

    public InboxNotifyControllerFactory() {
        super(0, InboxNotifyController.class, "<init>", "<init>()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new InboxNotifyController();
    }
}
