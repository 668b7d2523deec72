/*
 * ResourceTask with no state; the constructor ignores its request argument.
 */
package app.ui;

public final class ResourceTaskAdapter implements ResourceTask {
    public ResourceTaskAdapter(SyncRequest request) {
    }
}
