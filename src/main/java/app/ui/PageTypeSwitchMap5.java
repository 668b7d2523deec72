/*
 * Maps AvatarThoughtScene ordinals to case numbers: PANEL 1, INBOX_SKYLINE 2, PROFILE 3,
 * IMMERSIVE_FEED 4. Any other ordinal stays 0.
 */
package app.ui;

public final class PageTypeSwitchMap5 {
    public static final int[] $SwitchMap$app$ui$AvatarThoughtScene;

    static {
        int[] iArr = new int[AvatarThoughtScene.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant skips only that
        // entry.
        try {
            iArr[AvatarThoughtScene.PANEL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AvatarThoughtScene.INBOX_SKYLINE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AvatarThoughtScene.PROFILE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AvatarThoughtScene.IMMERSIVE_FEED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$AvatarThoughtScene = iArr;
    }
}
