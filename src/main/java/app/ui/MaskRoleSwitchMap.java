package app.ui;

// Maps MaskRole ordinals to the case indices used by switch statements.
public final class MaskRoleSwitchMap {
    public static final int[] $SwitchMap$app$ui$MaskRole;

    static {
        int[] caseIndices = new int[MaskRole.values().length];
        try {
            // If the constant is missing at run time, its slot stays 0 instead of failing class
            // initialization.
            caseIndices[MaskRole.ANCHOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[MaskRole.GUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MaskRole = caseIndices;
    }
}
