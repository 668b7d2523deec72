/*
 * Stateless error consumer that logs a registration failure and its Throwable under the
 * MultiGuestLeaf tag, wrapped in a begin/end trace section.
 */
package app.ui;

public final class OnRegisterFailureConsumer<T> implements Consumer2 {
    public static final OnRegisterFailureConsumer INSTANCE = new OnRegisterFailureConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiGuestGiftLeaf@e6cd.onRegister$11");
        Throwable throwable = (Throwable) obj;
        Logger26.error("MultiGuestLeaf", "onRegister failed," + "exception:", throwable);
        TraceLogger.end("MultiGuestGiftLeaf@e6cd.onRegister$11");
    }
}
