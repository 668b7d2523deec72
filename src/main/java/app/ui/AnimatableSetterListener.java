/*
 * Stores an Animatable handed to LJ into a field of the target object, and kind picks the field:
 * kind 0 writes avatarAnimation of a MultiGuestGiftLeaf, kind 1 writes iconAnimatable of a
 * GuestPanelView, and other kinds fall back to the superclass LJ.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public class AnimatableSetterListener extends _0zmk {
    public final int kind;
    public Object target;

    public static final void setPauseAnimatable(AnimatableSetterListener animatableSetterListener, String id, Object obj, Animatable animatable) {
        ((MultiGuestGiftLeaf) animatableSetterListener.target).avatarAnimation = animatable;
    }

    /**
     * Kind is not checked against the target's type, so a mismatch shows up as a
     * ClassCastException only when LJ runs.
     */
    public AnimatableSetterListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void setIconAnimatable(AnimatableSetterListener animatableSetterListener, String id, Object obj, Animatable animatable) {
        ((GuestPanelView) animatableSetterListener.target).iconAnimatable = animatable;
    }

    @Override
    public final void LJ(String str, Object obj, Animatable animatable) {
        switch (this.kind) {
            case 0:
                setPauseAnimatable(this, str, obj, animatable);
                return;
            case 1:
                setIconAnimatable(this, str, obj, animatable);
                return;
            default:
                super.LJ(str, obj, animatable);
                return;
        }
    }
}
