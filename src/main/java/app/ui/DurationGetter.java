/*
 * Looks up the PlaybackTimer in a ServiceLocator4 argument and returns its duration cast to long,
 * so invoke yields a boxed Long. TaskLogicSet binds it to the task_mode key.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DurationGetter extends LambdaBase implements Function1 {

    public DurationGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        try {
            PlaybackTimer t = (PlaybackTimer) ((ServiceLocator4) arg)
                    .getService(PlaybackTimer.class);
            // An absent service is an error rather than a default: MissingServiceException is
            // thrown and then passes through the catch below.
            if (t == null)
                throw new MissingServiceException(PlaybackTimer.class);
            return (long) t.getDuration();
        } catch (Throwable error) {
            // Every failure, including a ClassCastException from a wrong argument type, leaves as
            // the same throwable, unwrapped; the leading throw only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(error);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
