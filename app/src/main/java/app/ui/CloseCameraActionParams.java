/*
 * Immutable parameter object with one flag choosing whether the camera is closed asynchronously,
 * compared, hashed and printed on that flag alone.
 */
package app.ui;

public final class CloseCameraActionParams {
    public final boolean closeCameraByAsync;
    
    public CloseCameraActionParams(boolean closeCameraByAsync) {
        this.closeCameraByAsync = closeCameraByAsync;
    }

    /**
     * Defaults to false, so callers that pass nothing get a request equal to one built with false.
     */
    public CloseCameraActionParams() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CloseCameraActionParams && this.closeCameraByAsync == ((CloseCameraActionParams) obj).closeCameraByAsync);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.closeCameraByAsync);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("CloseCameraActionParams(closeCameraByAsync=");
        sbConcat.append(this.closeCameraByAsync);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
