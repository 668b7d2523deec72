/*
 * Fixed display description for a bottom-tips bubble in the message scene, shared through the
 * single INSTANCE. It has no guide item, UI info or avoided scenes, so those getters return null.
 */
package app.ui;

import java.util.List;

public final class BottomTipsGuide implements NotifyDisplayInfo, HasGuideItem {
    public static final BottomTipsGuide INSTANCE = new BottomTipsGuide();

    @Override
    public final BubbleType getRenderInfo() {
        return BubbleType.BOTTOM_TIPS;
    }

    @Override
    public final MessageScene getSceneInfo() {
        return MessageScene.MESSAGE;
    }

    @Override
    public final NotifyItem getGuideItem() {
        return null;
    }

    @Override
    public final UiInfo getUiInfo() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getComponentType() {
        return 12;
    }

    @Override
    public final List<String> getAvoidScenes() {
        // Returns null, not an empty list, so callers must check for null before iterating.
        return null;
    }
}
