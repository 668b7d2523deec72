/*
 * Immutable holder for one auxiliary stream: its index, its stream id, its user id and whether its
 * camera is enabled.
 */
package app.ui;

public final class AuxStreamInfo {

	public final java.lang.String userId;
    public final java.lang.String streamId;
    public final boolean enableCamera;
    public final int streamIndex;
    
    /**
     * Parameters come in the order index, streamId, userId, enableCamera, which differs from the
     * field order, so callers must pass them in this sequence.
     */
    public AuxStreamInfo(int streamIndex, String streamId, String userId, boolean enableCamera) {
    	super();
        this.userId = userId;
        this.streamId = streamId;
        this.streamIndex = streamIndex;
        this.enableCamera = enableCamera;
    }
}
