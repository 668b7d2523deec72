/*
 * Immutable holder of a room id and a stage name that reports "unknown" as the stage name when
 * none was given.
 */
package app.ui;

public final class RoomIdentity implements CreateStageHolder {

    public final long roomId;
    public final String stageName;

    public RoomIdentity(long roomId, String stageName) {
        this.roomId = roomId;
        this.stageName = stageName;
    }

    @Override
    public long getRoomId() {
        return this.roomId;
    }

    @Override
    public String getStageName() {
        String name = this.stageName;
        return name == null ? "unknown" : name;
    }
}
