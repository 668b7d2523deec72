/*
 * Payload with one flag saying whether text shadow is shown; it is immutable and is compared and
 * hashed on that flag.
 */
package app.ui;

public final class SetShadowColorPayload {
    public final boolean showTextShadow;
    
    /**
     * The sole constructor takes the flag, so there is no default state.
     */
    public SetShadowColorPayload(boolean showTextShadow) {
        this.showTextShadow = showTextShadow;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj
        || (obj instanceof SetShadowColorPayload
        && this.showTextShadow == ((SetShadowColorPayload) obj).showTextShadow);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.showTextShadow);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("SetShadowColorPayload(showTextShadow=");
        sbConcat.append(this.showTextShadow);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
