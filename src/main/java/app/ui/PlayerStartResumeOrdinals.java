package app.ui;

// Maps CameoPlayerState ordinals to the case labels of a switch that only handles START and RESUMED.
public final class PlayerStartResumeOrdinals {
    public static final int[] $SwitchMap$app$ui$CameoPlayerState;

    static {
        // PAUSED, RELEASED and every other state stay 0 and match no case.
        int[] ordinals = new int[CameoPlayerState.values().length];
        // NoSuchFieldError is ignored, so a missing constant only leaves its slot at 0.
        try {
            ordinals[CameoPlayerState.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameoPlayerState.RESUMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CameoPlayerState = ordinals;
    }
}
