/*
 * Maps each ChannelType ordinal to a case number, NEARBY 1, POI_DETAIL 2 and REVIEW_BANNER 3, for
 * switch dispatch, leaving any other ordinal at 0. Each assignment catches NoSuchFieldError, so a
 * constant absent at runtime just keeps its slot at 0.
 */
package app.ui;

public final class ChannelTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$ChannelType;

    static {
        int[] ordinals = new int[ChannelType.values().length];
        try {
            ordinals[ChannelType.NEARBY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ChannelType.POI_DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ChannelType.REVIEW_BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ChannelType = ordinals;
    }
}
