/*
 * Stateless LifecycleConfig implementation exposed through a shared INSTANCE, though its
 * constructor stays public.
 */
package app.ui;

public final class EmptyDraftSource implements LifecycleConfig {
    public static final EmptyDraftSource INSTANCE = new EmptyDraftSource();

    public EmptyDraftSource() {
    }
}
