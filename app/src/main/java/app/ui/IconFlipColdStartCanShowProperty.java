package app.ui;

import X._18oh;

/**
 * Singleton for SocialAvatarIconFlipPrerequisiteState.iconFlipColdStartCanShow. Descriptor Z means
 * boolean, which get returns boxed.
 */
public final class IconFlipColdStartCanShowProperty extends _18oh {
    public static final IconFlipColdStartCanShowProperty instance = new IconFlipColdStartCanShowProperty();

    public IconFlipColdStartCanShowProperty() {
        super(SocialAvatarIconFlipPrerequisiteState.class, "iconFlipColdStartCanShow", "getIconFlipColdStartCanShow()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SocialAvatarIconFlipPrerequisiteState) obj).getIconFlipColdStartCanShow();
    }
}
