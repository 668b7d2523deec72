/*
 * Computes seven avatar sizes once, when the class loads, by passing fixed values from 9 to 20 to
 * DpConverter2.dpToPx. AvatarDimens chooses among them by spacing thresholds.
 */
package app.ui;

public final class AvatarSizes2 {
    public static final float tinyAvatarSize;
    public static final float smallAvatarSize;
    public static final float mediumSmallAvatarSize;
    public static final float hugeAvatarSize;
    public static final float largeAvatarSize;
    public static final float mediumAvatarSize;
    public static final float mediumLargeAvatarSize;

    static {
        float f = AvatarSizes2.tinyAvatarSize;
        // The inputs rise from 9 to 20 in the order tiny, small, mediumSmall, medium, mediumLarge,
        // large and huge.
        tinyAvatarSize = DpConverter2.dpToPx(9);
        smallAvatarSize = DpConverter2.dpToPx(10);
        mediumSmallAvatarSize = DpConverter2.dpToPx(12);
        mediumAvatarSize = DpConverter2.dpToPx(14);
        mediumLargeAvatarSize = DpConverter2.dpToPx(16);
        largeAvatarSize = DpConverter2.dpToPx(18);
        hugeAvatarSize = DpConverter2.dpToPx(20);
    }
}
