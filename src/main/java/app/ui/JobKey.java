/*
 * A singleton key used to fetch the Job2 from a coroutine context.
 */
package app.ui;

public final class JobKey implements ContextKey2<Job2> {
    public static final JobKey INSTANCE = new JobKey();
}
