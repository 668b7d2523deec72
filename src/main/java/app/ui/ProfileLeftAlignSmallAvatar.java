/*
 * True only if getIntValue returns exactly 1 for profile_left_align_small_avatar; 0, 2 or any
 * other int give false.
 */
package app.ui;

public final class ProfileLeftAlignSmallAvatar {
    public static final boolean profileLeftAlignSmallAvatar;

    static {
        profileLeftAlignSmallAvatar =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "profile_left_align_small_avatar", true) == 1;
    }
}
