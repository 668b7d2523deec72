/*
 * Shared no-op handle: dispose does nothing, there is no parent, and childCancelled returns false,
 * so a child's cancellation is not taken up.
 */
package app.ui;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public Job2 getParent() {
        return null;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
