/*
 * Immutable one-flag state telling whether sticker animation is disabled, compared and hashed by
 * that flag alone. StickerTemplateHolder exposes it through getStoreState.
 */
package app.ui;

public final class StoreStickerState {
    public final boolean animationDisabled;

    public StoreStickerState(boolean animationDisabled) {
        this.animationDisabled = animationDisabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreStickerState)) {
            return false;
        }
        return this.animationDisabled == ((StoreStickerState) obj).animationDisabled;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.animationDisabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text label is StoreStickerInfoState with isAnimationDisabled, which differs from
        // both the class name and the field name.
        sb.append("StoreStickerInfoState(isAnimationDisabled=");
        sb.append(this.animationDisabled);
        sb.append(')');
        return StringBuilderUtils.finish(sb);
    }
}
