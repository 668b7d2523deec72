/*
 * Immutable record of one message's timing: three timestamps (send, receive, dequeue) and five
 * durations between stages. equals, hashCode and toString all cover the eight fields in
 * constructor order, so it can be compared or used as a map key by value.
 */
package app.ui;

public final class DurationCommonResult {
    public final long createReceivedDuration;
    public final long dequeueTs;
    public final long enqueueDequeueDuration;
    public final long receiveTs;
    public final long receivedEnqueueDuration;
    public final long sendEnqueueDuration;
    public final long sendReceivedDuration;
    public final long sendTs;

    /**
     * Parameter order differs from field declaration order: the three timestamps come first, then
     * the five durations. Because every parameter is a long, swapping two arguments still compiles
     * and silently stores values in the wrong fields.
     */
    public DurationCommonResult(long sendTs, long receiveTs, long dequeueTs, long sendReceivedDuration, long createReceivedDuration, long sendEnqueueDuration, long receivedEnqueueDuration, long enqueueDequeueDuration) {
        this.sendTs = sendTs;
        this.receiveTs = receiveTs;
        this.dequeueTs = dequeueTs;
        this.sendReceivedDuration = sendReceivedDuration;
        this.createReceivedDuration = createReceivedDuration;
        this.sendEnqueueDuration = sendEnqueueDuration;
        this.receivedEnqueueDuration = receivedEnqueueDuration;
        this.enqueueDequeueDuration = enqueueDequeueDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationCommonResult)) {
            return false;
        }
        DurationCommonResult durationCommonResult = (DurationCommonResult) obj;
        // Fields are compared in constructor order and the first mismatch returns false. Two
        // results are equal only if all eight longs match exactly.
        if (this.sendTs != durationCommonResult.sendTs) {
            return false;
        }
        if (this.receiveTs != durationCommonResult.receiveTs) {
            return false;
        }
        if (this.dequeueTs != durationCommonResult.dequeueTs) {
            return false;
        }
        if (this.sendReceivedDuration != durationCommonResult.sendReceivedDuration) {
            return false;
        }
        if (this.createReceivedDuration != durationCommonResult.createReceivedDuration) {
            return false;
        }
        if (this.sendEnqueueDuration != durationCommonResult.sendEnqueueDuration) {
            return false;
        }
        if (this.receivedEnqueueDuration != durationCommonResult.receivedEnqueueDuration) {
            return false;
        }
        return this.enqueueDequeueDuration == durationCommonResult.enqueueDequeueDuration;
    }

    @Override
    public final int hashCode() {
        // Each long is reduced by ViewUtils.hashLong and folded with multiplier 31 in the same
        // order as equals. Changing the field list requires updating both methods together so that
        // equal objects keep equal hashes.
        return (((((((((((((ViewUtils.hashLong(this.sendTs) * 31) + ViewUtils.hashLong(this.receiveTs)) * 31) + ViewUtils.hashLong(this.dequeueTs)) * 31) + ViewUtils.hashLong(this.sendReceivedDuration)) * 31) + ViewUtils.hashLong(this.createReceivedDuration)) * 31) + ViewUtils.hashLong(this.sendEnqueueDuration)) * 31) + ViewUtils.hashLong(this.receivedEnqueueDuration)) * 31) + ViewUtils.hashLong(this.enqueueDequeueDuration);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Output lists fields in constructor order, with the class name as prefix and values
        // printed as raw longs.
        newBuilder.append("DurationCommonResult(sendTs=");
        newBuilder.append(this.sendTs);
        newBuilder.append(", receiveTs=");
        newBuilder.append(this.receiveTs);
        newBuilder.append(", dequeueTs=");
        newBuilder.append(this.dequeueTs);
        newBuilder.append(", sendReceivedDuration=");
        newBuilder.append(this.sendReceivedDuration);
        newBuilder.append(", createReceivedDuration=");
        newBuilder.append(this.createReceivedDuration);
        newBuilder.append(", sendEnqueueDuration=");
        newBuilder.append(this.sendEnqueueDuration);
        newBuilder.append(", receivedEnqueueDuration=");
        newBuilder.append(this.receivedEnqueueDuration);
        newBuilder.append(", enqueueDequeueDuration=");
        newBuilder.append(this.enqueueDequeueDuration);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
