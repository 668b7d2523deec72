/*
 * Style input for the ACTIVE avatar business, with final fields. The last constructor argument is
 * a bit mask: each set bit swaps the matching value for its default.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarStyleConfig2 implements StoryInput {
    public final AvatarBackground background;
    public final boolean clickable;
    public final int colorRes;
    public final int attrRes;
    /**
     * Every instance gets false here; no constructor argument can change it.
     */
    public final boolean hidden = false;
    public final ActivityStatusParams border;
    public final boolean animated;
    public final ActiveStatusStyle statusStyle;

    public AvatarStyleConfig2() {
        // Mask 255 sets bits 1 through 128, so every argument is replaced. The result has a null
        // background, border and style, false flags, and both resource ids set.
        this((AvatarBackground) null, (ActivityStatusParams) null, false, false, (ActiveStatusStyle) null, 255);
    }

    public AvatarStyleConfig2(AvatarBackground avatarBackground, ActivityStatusParams activityStatusParams, boolean z, boolean z2, ActiveStatusStyle activeStatusStyle, int i) {
        AvatarBackground avatarBackground2 = (i & 1) != 0 ? null : avatarBackground;
        // The color and attr resources have no argument of their own. Bit 2 chooses R.color.ei or
        // 0, and bit 4 chooses R.attr.a0z or 0. Example: mask 6 gives both resources, and mask 0
        // gives both 0 while keeping every passed argument.
        int i2 = (i & 2) != 0 ? R.color.ei : 0;
        int i3 = (i & 4) != 0 ? R.attr.a0z : 0;
        // Bits 16, 32, 64 and 128 guard border, clickable, animated and statusStyle in that order.
        // A clear bit keeps the caller's value.
        ActivityStatusParams activityStatusParams2 = (i & 16) != 0 ? null : activityStatusParams;
        boolean z3 = (i & 32) != 0 ? false : z;
        boolean z4 = (i & 64) != 0 ? false : z2;
        ActiveStatusStyle activeStatusStyle2 = (i & 128) != 0 ? null : activeStatusStyle;
        this.background = avatarBackground2;
        this.colorRes = i2;
        this.attrRes = i3;
        this.border = activityStatusParams2;
        this.clickable = z3;
        this.animated = z4;
        this.statusStyle = activeStatusStyle2;
    }
}
