/*
 * Singleton event type for AssemAsVScopeDebugTrackParams that always reports under the fixed name
 * AssemAsVScopeDebugTrackEvent.
 */
package app.ui;

public final class AssemAsVScopeDebugEventType extends BaseTrackEvent<AssemAsVScopeDebugTrackParams> {
    public static final AssemAsVScopeDebugEventType INSTANCE = new AssemAsVScopeDebugEventType();

    @Override
    public final String getEventName() {
        return "AssemAsVScopeDebugTrackEvent";
    }
}
