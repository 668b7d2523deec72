package app.ui;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/**
 * The Kotlin runtime's end of a use block (kotlin.io.CloseableKt.closeFinally): closes the
 * resource, and with a cause keeps a failure to close as suppressed by it.
 */
public final class CloseableUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void close(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeResource(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeQuietly(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeSafely(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeWith(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }
}
