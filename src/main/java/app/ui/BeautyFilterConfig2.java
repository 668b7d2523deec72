/*
 * Holds an immutable set of three values: an int mode, a flag that blocks lazy loading while an
 * effect is on, and a first-frame type. Equality and hashing cover all three fields, so two
 * instances with the same contents are interchangeable as map keys. BeautyFilterConfigKt reads
 * mode and the flag to decide lazy loading.
 */
package app.ui;

public final class BeautyFilterConfig2 {
    public final FirstFrameType firstFrameType;
    public final int mode;
    public final boolean noLazyWhenEffectOn;

    public BeautyFilterConfig2(int i, boolean z, FirstFrameType firstFrameType2) {
        this.mode = i;
        this.noLazyWhenEffectOn = z;
        this.firstFrameType = firstFrameType2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeautyFilterConfig2)) {
            return false;
        }
        BeautyFilterConfig2 beautyFilterConfig2 = (BeautyFilterConfig2) obj;
        if (this.mode != beautyFilterConfig2.mode) {
            return false;
        }
        if (this.noLazyWhenEffectOn != beautyFilterConfig2.noLazyWhenEffectOn) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough here.
        return this.firstFrameType == beautyFilterConfig2.firstFrameType;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over mode, the hashed flag and firstFrameType, in
        // that order. A null firstFrameType makes this throw.
        return (((this.mode * 31) + ViewUtils5.hashBoolean(this.noLazyWhenEffectOn)) * 31) + this.firstFrameType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BeautyFilterConfig(mode=");
        newBuilder.append(this.mode);
        newBuilder.append(", noLazyWhenEffectON=");
        newBuilder.append(this.noLazyWhenEffectOn);
        newBuilder.append(", firstFrameType=");
        newBuilder.append(this.firstFrameType);
        newBuilder.append(')');
        return StringBuilderUtils.release(newBuilder);
    }
}
