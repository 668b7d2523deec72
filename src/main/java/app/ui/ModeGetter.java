/*
 * Looks up the PlaybackTimer in a ServiceLocator4 argument and returns its getMode result
 * unchanged. TaskLogicSet binds it to the biz_name key.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ModeGetter extends LambdaBase implements Function1 {

    public ModeGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        try {
            PlaybackTimer t = (PlaybackTimer) ((ServiceLocator4) arg)
                    .getService(PlaybackTimer.class);
            // With no PlaybackTimer registered, MissingServiceException is thrown instead of
            // returning null.
            if (t == null)
                throw new MissingServiceException(PlaybackTimer.class);
            return t.getMode();
        } catch (Throwable error) {
            // Rethrows the original throwable unwrapped, whether checked or not; sneakyThrow never
            // returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
