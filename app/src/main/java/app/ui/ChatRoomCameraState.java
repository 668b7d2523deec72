package app.ui;

public final class ChatRoomCameraState implements ViewState {

    public final FeatureStatus displayStatus;

    public ChatRoomCameraState() {
        this(0);
    }

    public ChatRoomCameraState(FeatureStatus displayStatus) {
        this.displayStatus = displayStatus;
    }

    /**
     * The int argument is ignored: new ChatRoomCameraState(5) holds FEATURE_STATUS_UNKNOWN, the
     * same as the no-argument form.
     */
    public ChatRoomCameraState(int n) {
        this(FeatureStatus.FEATURE_STATUS_UNKNOWN);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatRoomCameraState)) {
            return false;
        }
        ChatRoomCameraState other = (ChatRoomCameraState) obj;
        // Compared with ==, so states match only when they hold the same FeatureStatus instance.
        return this.displayStatus == other.displayStatus;
    }

    @Override
    public int hashCode() {
        // Dereferences displayStatus, so hashing a state built with null fails here.
        return this.displayStatus.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ChatRoomCameraState(displayStatus=");
        sb.append(this.displayStatus);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
