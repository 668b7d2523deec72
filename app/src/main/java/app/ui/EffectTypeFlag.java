/*
 * Flag constants for effect kinds, each holding a distinct power-of-two value so that several can
 * be combined in one int. swigToEnum maps one such value back to its constant.
 */
package app.ui;

public enum EffectTypeFlag {
    TYPE_OPEN(1),
    TYPE_AI(2),
    TYPE_CUSTOM(4),
    TYPE_HEAD(8),
    TYPE_INTERACTIVE(16),
    TYPE_TAG(32),
    MATTING_TYPE_PORTRAIT(64),
    MATTING_TYPE_FACE(128),
    MATTING_TYPE_SCRIPT_SALIENCY(256);
    
    public final int value;

    EffectTypeFlag(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return this.value;
    }

    /**
     * Tries the constant at position i first, then scans all constants for an equal value. For
     * example, 64 resolves to MATTING_TYPE_PORTRAIT by the scan. A value matching no single
     * constant, such as a combined 3, throws IllegalArgumentException.
     */
    public static EffectTypeFlag swigToEnum(int i) {
        EffectTypeFlag[] constants = EffectTypeFlag.class.getEnumConstants();
        if (i < constants.length && i >= 0) {
            EffectTypeFlag effectTypeFlag = constants[i];
            if (effectTypeFlag.swigValue() == i) {
                return effectTypeFlag;
            }
        }
        for (EffectTypeFlag flag : constants) {
            if (flag.swigValue() == i) {
                return flag;
            }
        }
        throw new IllegalArgumentException(StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("No enum ").append(EffectTypeFlag.class).append(" with value ").append(i)));
    }
}
