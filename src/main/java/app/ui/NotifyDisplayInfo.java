/*
 * Display data for a notification: avoid scenes, render, scene and UI info, component type and an
 * enabled flag.
 */
package app.ui;

import java.util.List;

public interface NotifyDisplayInfo {
    List<String> getAvoidScenes();

    BubbleType getRenderInfo();

    MessageType5 getSceneInfo();

    int getComponentType();

    UiInfo getUiInfo();

    boolean isEnabled();
}
