/*
 * Each array is built once, at class load. It is indexed by an enum constant's ordinal and holds
 * the 1-based case number a switch jumps to, or 0 for a constant with no case.
 */
package app.ui;

/* Ordinal-to-case tables for switches over AvatarIconType and AvatarScene. */
public final class AvatarSwitchMaps {
    public static final int[] $SwitchMap$app$ui$AvatarIconType;
    public static final int[] $SwitchMap$app$ui$AvatarScene;

    static {
        // Sizing by values().length makes every ordinal a valid index. Entries that are never set
        // stay 0, which selects the default branch.
        int[] iArr = new int[AvatarIconType.values().length];
        // Each store is guarded by NoSuchFieldError, so a constant missing from the enum at run
        // time leaves only its own entry unset instead of failing class loading.
        try {
            iArr[AvatarIconType.SUB_ICON.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AvatarIconType.CREATE_ICON.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$AvatarIconType = iArr;
        // Example: FYP_SKYLIGHT maps to case 1, FOLLOW_SKYLIGHT to 2 and INBOX_TOP_LIST to 3.
        int[] iArr2 = new int[AvatarScene.values().length];
        try {
            iArr2[AvatarScene.FYP_SKYLIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[AvatarScene.FOLLOW_SKYLIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[AvatarScene.INBOX_TOP_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$AvatarScene = iArr2;
    }
}
