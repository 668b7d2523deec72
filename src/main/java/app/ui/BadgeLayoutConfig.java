/*
 * Stateless AvatarLayoutParams singleton that pins a node, fixed in place, to the bottom-end
 * corner with no margin function.
 */
package app.ui;

import android.view.Gravity;

import kotlin.jvm.functions.Function1;

public final class BadgeLayoutConfig implements AvatarLayoutParams {
    public static final BadgeLayoutConfig INSTANCE;

    @Override
    public Function1<AvatarSizeData, AvatarNodeMargin> getMargin() {
        return null;
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public int getAlignment() {
        // END rather than RIGHT, so the corner follows the layout direction under RTL.
        return Gravity.BOTTOM | Gravity.END;
    }

    static {
        BadgeLayoutConfig badgeLayoutConfig = new BadgeLayoutConfig();
        INSTANCE = badgeLayoutConfig;
    }
}
