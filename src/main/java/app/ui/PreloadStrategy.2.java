/*
 * Value type with no fields whose equality, hash and text come entirely from constants. Any two
 * PreloadStrategy instances are equal, and the hash is always 0 because floatToIntBits(0.0f) is 0.
 * toString always prints memoryLimit=0.0 and deviceScoreLimit=0.0.
 */
package app.ui;

public final class PreloadStrategy {
    public static final int ZERO = 0;

    static {
        new PreloadStrategyConfig();
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) * 31 + Float.floatToIntBits(0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreloadStrategy)) {
            return false;
        }
        ((PreloadStrategy) other).getClass();
        if (Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        ((PreloadStrategy) other).getClass();
        return Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("PreloadStrategy(memoryLimit=").append(0.0f).append(", deviceScoreLimit=").append(0.0f);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
