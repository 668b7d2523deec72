/*
 * Mirror-stop event carrying the id of the service that stopped. DualDeviceMirrorListener emits it
 * only for service id 3.
 */
package app.ui;

public final class MirrorStopEvent extends MirrorEvent {
    public final int serviceId;
    public MirrorStopEvent(int serviceId) {
        super();
        this.serviceId = serviceId;
    }
    /**
     * Equality uses serviceId alone, so two stop events for the same id compare equal. hashCode
     * returns that id, which keeps it consistent with equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MirrorStopEvent)) {
            return false;
        }
        MirrorStopEvent other = (MirrorStopEvent) obj;
        return this.serviceId == other.serviceId;
    }
    public final int hashCode() {
        return this.serviceId;
    }
    public final String toString(){
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("MirrorStop(serviceId=").append(this.serviceId).append(')'));
    }
}
