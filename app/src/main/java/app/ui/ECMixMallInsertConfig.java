/*
 * Immutable config holding one animation flag. Equality and hash use only that flag.
 */
package app.ui;

public final class ECMixMallInsertConfig {
    public final boolean hasAnimation;

    /**
     * No default constructor, so each config names its animation choice explicitly; two configs
     * both built with true are equal.
     */
    public ECMixMallInsertConfig(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ECMixMallInsertConfig)) {
            return false;
        }
        return this.hasAnimation == ((ECMixMallInsertConfig) other).hasAnimation;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.hasAnimation);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ECMixMallInsertConfig(hasAnimation=").append(this.hasAnimation).append(')'));
    }
}
