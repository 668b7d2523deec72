/*
 * Lazy logging helpers. A caller passes a message supplier, which is invoked once; a null result
 * is dropped and anything else is logged at an android.util.Log priority. Messages at INFO (4) or
 * higher go to a coroutine on the main-dispatcher scope or straight to the app logger and stderr,
 * depending on a config flag. Lower levels are formatted but not output. Any exception while
 * logging is caught and wrapped, never rethrown.
 */
package app.ui;

import android.util.Log;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExploreDebugHolder {
    public static final ExploreDebugHolder INSTANCE = new ExploreDebugHolder();
    public static final TaskScope scope = CoroutineScopeFactory.create(Dispatchers2.mainDispatcher);

    public static void error(String str, Function0 function0) {
        Object invoke = function0.invoke();
        if (invoke != null) {
            log(6, str, invoke);
        }
    }

    public static void info(String str, Function0 function0) {
        Object invoke = function0.invoke();
        if (invoke != null) {
            log(4, str, invoke);
        }
    }

    public static void log(int i, String tag, Object msg) {
        Object obj;
        try {
            String str;
            // Throwables log their stack trace and object arrays their elements, for example "[a,
            // b]", instead of an identity string.
            if (msg instanceof Throwable) {
                str = Log.getStackTraceString((Throwable) msg);
            } else if (msg instanceof Object[]) {
                str = Arrays.toString((Object[]) msg);
            } else {
                str = msg.toString();
            }
            // Below 4, for example DEBUG (3), nothing is printed even though the message was
            // built.
            if (i >= 4) {
                if (ExploreFluencyConfigs.isAsyncLogEnabled()) {
                    CoroutineLauncher4.launch(scope, null, null, new ExploreLogPrintAction(i, tag, str, msg, null), 3);
                } else {
                    AppLogger.logger.log("explore", i, tag, str);
                    // stderr gets msg's own toString rather than the formatted text, so a
                    // throwable shows only its one-line description there.
                    System.err.println(tag + ": " + msg);
                }
            }
            obj = Unit.INSTANCE;
            ResultValue.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new ResultFailure(e);
            ResultValue.constructor_impl(obj);
        }
        ResultValue.box_impl(obj);
    }
}
