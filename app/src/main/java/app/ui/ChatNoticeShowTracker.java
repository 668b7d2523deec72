/*
 * Records one shown chat notice: its type, the time the tracker was built, and two public flags
 * that start true and may be changed afterward. ChatNoticeShowReporter reads all four fields to
 * build its tracking event. Equality and hashCode both cover every field, so two trackers match
 * only when built for the same type in the same millisecond with equal flags.
 */
package app.ui;

public final class ChatNoticeShowTracker {
    public final ChatNoticeType task;
    public final long startTime;
    public boolean needContinue;
    public boolean queueIsEmpty;

    public ChatNoticeShowTracker(
            ChatNoticeType task
    ) {
        this.task = task;
        // Wall-clock creation time in milliseconds, which the reporter subtracts from the current
        // time to get the shown duration.
        this.startTime = System.currentTimeMillis();
        this.needContinue = true;
        this.queueIsEmpty = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChatNoticeShowTracker)) {
            return false;
        } else {
            ChatNoticeShowTracker other = (ChatNoticeShowTracker)o;
            if (this.task != other.task) {
                return false;
            } else if (this.startTime != other.startTime) {
                return false;
            } else if (this.needContinue != other.needContinue) {
                return false;
            } else {
                return this.queueIsEmpty == other.queueIsEmpty;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both flags are mutable and feed the hash, so changing them after the tracker is put in a
        // hash-based collection makes that entry unreachable.
        return (((this.task.hashCode() * 31 + HashCodeUtils.hashLong(this.startTime)) * 31 + HashCodeUtils.hashBoolean(this.needContinue)) * 31 + HashCodeUtils.hashBoolean(this.queueIsEmpty));
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ChatNoticeShowTracker(templateId=").append(this.task).append(", startTime=") .append(this.startTime).append(", needContinue=").append(this.needContinue).append(", queueIsEmpty=").append(this.queueIsEmpty).append(')'));
    }

}
