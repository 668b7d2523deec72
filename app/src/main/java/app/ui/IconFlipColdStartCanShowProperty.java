/*
 * Shared property reference for iconFlipColdStartCanShow on SocialAvatarIconFlipPrerequisiteState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IconFlipColdStartCanShowProperty extends PropertyReference1Impl {
    public static final IconFlipColdStartCanShowProperty instance = new IconFlipColdStartCanShowProperty();

    public IconFlipColdStartCanShowProperty() {
        // The descriptor ending in Z declares a boolean getter; get returns that value as an
        // Object.
        super(SocialAvatarIconFlipPrerequisiteState.class, "iconFlipColdStartCanShow", "getIconFlipColdStartCanShow()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SocialAvatarIconFlipPrerequisiteState) obj).getIconFlipColdStartCanShow();
    }
}
