/*
 * Parameter object for releasing the camera, holding one flag for asynchronous closing; equality,
 * hashing and text depend on that flag only.
 */
package app.ui;

public final class ReleaseCameraActionParams {
    public final boolean closeCameraByAsync;
    
    public ReleaseCameraActionParams(boolean closeCameraByAsync) {
        this.closeCameraByAsync = closeCameraByAsync;
    }

    /**
     * Defaults the flag to false, giving a request with the async flag off that equals one built
     * with false.
     */
    public ReleaseCameraActionParams() {
        this(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ReleaseCameraActionParams && this.closeCameraByAsync == ((ReleaseCameraActionParams) obj).closeCameraByAsync);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.closeCameraByAsync);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("ReleaseCameraActionParams(closeCameraByAsync=");
        sbConcat.append(this.closeCameraByAsync);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
