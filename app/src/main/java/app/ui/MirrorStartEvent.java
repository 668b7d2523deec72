/*
 * Mirror-start event carrying the id of the service that started. DualDeviceMirrorListener emits
 * it only for service id 3.
 */
package app.ui;

public final class MirrorStartEvent extends MirrorEvent {
    public final int serviceId;
    public MirrorStartEvent(int serviceId) {
        super();
        this.serviceId = serviceId;
    }
    /**
     * Equality uses serviceId alone, so two start events for id 3 compare equal. hashCode returns
     * the same id, which keeps it consistent with equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MirrorStartEvent)) {
            return false;
        }
        MirrorStartEvent other = (MirrorStartEvent) obj;
        return this.serviceId == other.serviceId;
    }
    public final int hashCode() {
        return this.serviceId;
    }
    public final String toString(){
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("MirrorStart(serviceId=").append(this.serviceId).append(')'));
    }
}
