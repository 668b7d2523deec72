/*
 * Immutable task settings: a timeout, a callback thread choice and a repeat period chosen through
 * a bit mask, plus repeat and delay fields the constructor always fixes. The mask constructor
 * resolves defaults, the no-argument one takes all of them, and equals, hashCode and toString
 * cover all six fields.
 */
package app.ui;

public final class PitayaTaskConfig {

    public final long delay;
    public final boolean isRepeatable;
    public final int repeatTimes;
    public final long repeatPeriod;
    public final long taskTimeout;
    public final boolean callbackOnWorkerThread;

    // Bits of defaultsMask mark arguments that take their default value.
    public PitayaTaskConfig(long taskTimeout, boolean callbackOnWorkerThread, int defaultsMask) {
        // Bit 4 gives a 10000 repeat period; with it clear the period is 0, never a caller value.
        // Bits 1, 2 and 8 are not read.
        long repeatPeriod = (defaultsMask & 4) != 0 ? 10000 : 0;
        // Example: mask 0 with taskTimeout 500 keeps 500, while mask 16 replaces it with 1000
        // whatever was passed.
        taskTimeout = (defaultsMask & 16) != 0 ? 1000 : taskTimeout;
        // Bit 32 forces false; otherwise the passed flag is kept.
        callbackOnWorkerThread = (defaultsMask & 32) != 0 ? false : callbackOnWorkerThread;
        // isRepeatable, repeatTimes and delay take no constructor input, so every instance holds
        // false, 0 and 0.
        this.isRepeatable = false;
        this.repeatTimes = 0;
        this.repeatPeriod = repeatPeriod;
        this.delay = 0;
        this.taskTimeout = taskTimeout;
        this.callbackOnWorkerThread = callbackOnWorkerThread;
    }

    public PitayaTaskConfig() {
        // Mask 63 sets every default bit, giving repeatPeriod 10000, taskTimeout 1000 and
        // callbackOnWorkerThread false; the passed 0 and false are discarded.
        this(0, false, 63);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PitayaTaskConfig)) {
            return false;
        }
        PitayaTaskConfig other = (PitayaTaskConfig) obj;
        if (this.isRepeatable != other.isRepeatable) {
            return false;
        }
        if (this.repeatTimes != other.repeatTimes) {
            return false;
        }
        if (this.repeatPeriod != other.repeatPeriod) {
            return false;
        }
        if (this.delay != other.delay) {
            return false;
        }
        if (this.taskTimeout != other.taskTimeout) {
            return false;
        }
        return this.callbackOnWorkerThread == other.callbackOnWorkerThread;
    }

    @Override
    public final int hashCode() {
        // Mixes the six fields in the order equals checks them, so equal objects hash the same.
        return (((((((((ViewUtils5.hashBoolean(this.isRepeatable) * 31) + this.repeatTimes) * 31) + ViewUtils5.hashLong(this.repeatPeriod)) * 31) + ViewUtils5.hashLong(this.delay)) * 31) + ViewUtils5.hashLong(this.taskTimeout)) * 31) + ViewUtils5.hashBoolean(this.callbackOnWorkerThread);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PitayaTaskConfig(isRepeatable=");
        newBuilder.append(this.isRepeatable);
        newBuilder.append(", repeatTimes=");
        newBuilder.append(this.repeatTimes);
        newBuilder.append(", repeatPeriod=");
        newBuilder.append(this.repeatPeriod);
        newBuilder.append(", delay=");
        newBuilder.append(this.delay);
        newBuilder.append(", taskTimeout=");
        newBuilder.append(this.taskTimeout);
        newBuilder.append(", callbackOnWorkerThread=");
        newBuilder.append(this.callbackOnWorkerThread);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
