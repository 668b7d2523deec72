/*
 * The table is built once at class load: three constants get case numbers 1 to 3, and every other
 * ordinal stays 0.
 */
package app.ui;

// Maps InviteRequestType ordinals to switch case indices.
public final class InviteTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$InviteRequestType;

    static {
        int[] ordinals = new int[InviteRequestType.values().length];
        // NoSuchFieldError is caught so that a constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[InviteRequestType.INVITE_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InviteRequestType.APPLY_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InviteRequestType.INVITE_GROUP_IM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InviteRequestType = ordinals;
    }
}
