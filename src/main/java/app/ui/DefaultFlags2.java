package app.ui;

/**
 * Holds a shared state initialised to false.
 */
public final class DefaultFlags2 {

    static {
        MutableState disabledFlag2 = StateFlowSymbols.of(Boolean.FALSE);
        disabledFlag = disabledFlag2;
        // Both fields hold one instance, so a write through either field is seen through the
        // other.
        disabledFlagCopy = disabledFlag2;
    }

    /**
     * State initialised to false.
     */
    public static final MutableState disabledFlag;

    /**
     * The same instance as disabledFlag.
     */
    public static final MutableState disabledFlagCopy;
}
