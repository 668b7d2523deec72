/*
 * A singleton key for the ContinuationInterceptorElement in a coroutine context.
 */
package app.ui;

public final class InterceptorKey implements ContextKey2<ContinuationInterceptorElement> {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
