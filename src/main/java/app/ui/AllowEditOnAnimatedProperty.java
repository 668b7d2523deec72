/*
 * Exposes the allowEditOnAnimated flag of Photo2StickerBottomBarViewStates as a property reference
 * with one shared INSTANCE, boxing the boolean when it is read.
 */
package app.ui;

import X._18oh;

public final class AllowEditOnAnimatedProperty extends _18oh {
    public static final AllowEditOnAnimatedProperty INSTANCE = new AllowEditOnAnimatedProperty();

    public AllowEditOnAnimatedProperty() {
        super(Photo2StickerBottomBarViewStates.class, "allowEditOnAnimated", "getAllowEditOnAnimated()Z", 0);
    }

    @Override
    public final Object get(Object p1) {
        return Boolean.valueOf(((Photo2StickerBottomBarViewStates) p1).allowEditOnAnimated);
    }
}
