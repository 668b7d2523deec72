/*
 * Lists the template scenes where curve speed is unsupported, from a settings array that falls
 * back to every scene name. Unlike the list-returning variants, getSceneNames returns the array
 * itself, and the anchor check scans it with ArrayUtils.contains.
 */
package app.ui;

import java.util.ArrayList;

public final class CurveSpeedUnsupportedScenes {
    public static final String[] sceneNames;

    static {
        // The fallback holds the scene name of every TemplateSceneName, so by default
        // TEMPLATE_ANCHOR counts as unsupported.
        TemplateSceneName[] scenes;
        ArrayList names = new ArrayList((scenes = TemplateSceneName.values()).length);
        for (TemplateSceneName scene : scenes) {
            names.add(scene.getSceneName());
        }

        sceneNames = (String[]) names.toArray(new String[0]);
    }

    public static String[] getSceneNames() {

        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        String[] configured = (String[]) settingsManager.getArray("studio_editor_pro_curve_speed_unsupport_template_scenes", sceneNames);

        if (configured == null) {
            configured = sceneNames;
        }

        return configured;
    }

    public static boolean isTemplateAnchorUnsupported() {

        String[] names = getSceneNames();

        return ArrayUtils.contains(TemplateSceneName.TEMPLATE_ANCHOR.getSceneName(), names);
    }
}
