/*
 * Holds an integer status that can only be raised, and reports finished for the codes 100, 101, 5
 * and 6.
 */
package app.ui;

public final class SkylightDataCenterStatus {
    /**
     * Volatile so that a value written on one thread is visible to reads on others.
     */
    public volatile int status;

    public final boolean isFinished() {
        // Since status only rises, reaching 100 or 101 keeps this true, while after 5 or 6 a later
        // raise to 7 makes it false again.
        return this.status == 100 || this.status == 101 || this.status == 5 || this.status == 6;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("SkylightDataCenterStatus(");
        stringBuilder.append(this.status);
        stringBuilder.append(')');
        return StringBuilderUtils.buildString(stringBuilder);
    }

    public final boolean updateStatus(int status) {
        // Equal or lower values are rejected: from 5, updateStatus(5) and updateStatus(3) return
        // false, updateStatus(6) sets 6 and returns true.
        if (status <= this.status) {
            return false;
        }
        this.status = status;
        return true;
    }
}
