/*
 * Maps each InviteSectionType ordinal to a switch case number: BANNERS 1, FRIENDS 2, RECOMMEND 3,
 * and 0 for every other constant.
 */
package app.ui;

public final class ListTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$InviteSectionType;

    static {
        int[] ordinals = new int[InviteSectionType.values().length];
        // A missing constant raises NoSuchFieldError, which is swallowed so that its slot stays 0.
        try {
            ordinals[InviteSectionType.BANNERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InviteSectionType.FRIENDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InviteSectionType.RECOMMEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteSectionType = ordinals;
    }
}
