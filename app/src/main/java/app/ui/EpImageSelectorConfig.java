/*
 * Immutable config holding an isFirstLastFrame flag, which is false when the no-argument
 * constructor is used. equals, hashCode and toString all use only that flag.
 */
package app.ui;

public final class EpImageSelectorConfig {
    public final boolean isFirstLastFrame;

    /**
     * Chains to the flag constructor with false, so new EpImageSelectorConfig() equals new
     * EpImageSelectorConfig(false).
     */
    public EpImageSelectorConfig() {
        this(false);
    }

    public EpImageSelectorConfig(boolean isFirstLastFrame) {
        this.isFirstLastFrame = isFirstLastFrame;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpImageSelectorConfig)) {
            return false;
        }
        EpImageSelectorConfig config = (EpImageSelectorConfig) other;
        return this.isFirstLastFrame == config.isFirstLastFrame;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.isFirstLastFrame);
    }

    @Override
    public final String toString() {
        // For example, EPImageSelectorConfig(isFirstLastFrame=true).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("EPImageSelectorConfig(isFirstLastFrame=").append(this.isFirstLastFrame).append(')'));
    }
}
