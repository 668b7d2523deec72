/*
 * Shared display info for live capsules: message scene, live-capsule bubble rendering, always
 * enabled, component type 0, and no UI info or avoid-scene list.
 */
package app.ui;

import java.util.List;

public final class LiveCapsuleSceneConfig implements NotifyDisplayInfo {
    /**
     * Single instance that capsule items return as their display info and that the display manager
     * passes to the registry.
     */
    public static final LiveCapsuleSceneConfig INSTANCE = new LiveCapsuleSceneConfig();
    @Override
    public final MessageType5 getSceneInfo() {
        return MessageType5.MESSAGE;
    }

    @Override
    public final BubbleType getRenderInfo() {
        return BubbleType.LIVE_CAPSULE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getComponentType() {
        return 0;
    }

    @Override
    public UiInfo getUiInfo() {
        return null;
    }

    @Override
    public List<String> getAvoidScenes() {
        return null;
    }
}
