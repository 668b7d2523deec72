/*
 * Declares the event parameter named "aicreation_scene_name", whose value type is
 * AICreationScene2, exposed through INSTANCE.
 */
package app.ui;

public final class AicreationSceneNameParam extends EventParam6<AICreationScene2> {
    public static final AicreationSceneNameParam INSTANCE = new AicreationSceneNameParam();

    public AicreationSceneNameParam() {
        super("aicreation_scene_name");
    }
}
