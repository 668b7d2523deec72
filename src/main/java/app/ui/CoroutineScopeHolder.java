/*
 * Keeps a coroutine scope and, at construction, builds a TypewriterQueue on that same scope.
 */
package app.ui;

public final class CoroutineScopeHolder {
    public final CoroutineScope scope;

    public CoroutineScopeHolder(ManagedScope managedScope) {
        this.scope = managedScope;
        new TypewriterQueue(managedScope);
    }
}
