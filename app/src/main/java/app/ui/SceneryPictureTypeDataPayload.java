package app.ui;

/**
 * Holds one immutable change flag, and equality, hashing and text form derive from it alone. There
 * is no default constructor.
 */
public final class SceneryPictureTypeDataPayload {

    public final boolean isChanged;

    public SceneryPictureTypeDataPayload(boolean isChanged) {
        this.isChanged = isChanged;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } 
        if(o instanceof SceneryPictureTypeDataPayload) {
            SceneryPictureTypeDataPayload cn = (SceneryPictureTypeDataPayload)o;
            // Only this flag is compared, so payloads with the same flag are equal.
            return this.isChanged == cn.isChanged;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isChanged);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("SceneryPictureTypeDataPayload(isChanged=").append(this.isChanged).append(')'));
    }

}
