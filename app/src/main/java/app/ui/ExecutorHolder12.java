/*
 * Holds one executor, created through ViewUtils2.newExecutor() at class initialization and shared
 * by every reader of the static field.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder12 {
    public static final ExecutorService executor = ViewUtils2.newExecutor();
}
