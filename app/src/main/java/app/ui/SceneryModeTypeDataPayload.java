package app.ui;

/**
 * Holds one immutable change flag, with equality, hashing and text form all derived from it.
 * Callers must pass the value, since there is no default constructor.
 */
public final class SceneryModeTypeDataPayload {

    public final boolean isSelectedChanged;

    public SceneryModeTypeDataPayload(boolean isSelectedChanged) {
        this.isSelectedChanged = isSelectedChanged;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof SceneryModeTypeDataPayload) {
            SceneryModeTypeDataPayload cn = (SceneryModeTypeDataPayload)o;
            // Only this flag is compared, so payloads carrying the same flag are equal.
            return this.isSelectedChanged == cn.isSelectedChanged;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isSelectedChanged);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("SceneryModeTypeDataPayload(isSelectedChanged=").append(this.isSelectedChanged).append(')'));
    }

}
