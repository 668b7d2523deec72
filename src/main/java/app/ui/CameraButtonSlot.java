/*
 * The camera button container slot always matches and is always enabled; its component type comes
 * from CameraEntrancePolicy.
 */
package app.ui;

public final class CameraButtonSlot extends ComponentSpecBase {

    @Override
    public final AssemType<?> getComponentType() {
        StoryComponentRule rule = new CameraEntrancePolicy();
        return rule.getType();
    }

    @Override
    public final boolean matches(Object data, Object state) {
        // No condition is placed on data or state, so every item qualifies.
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getContainerId() {
        return "top_story_right_first_container_camera_button";
    }
}
