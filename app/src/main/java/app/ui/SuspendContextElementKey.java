/*
 * Singleton key typed to SuspendContextElement, also exposed as that interface's KEY.
 */
package app.ui;

public final class SuspendContextElementKey implements ContextKey<SuspendContextElement> {

    public static final SuspendContextElementKey KEY = new SuspendContextElementKey();
}
