/*
 * Immutable task settings holding a scene, a timeout and a callback thread choice, with defaults
 * picked through a bit mask and a delay that is always 0. Equality, hashing and the string form
 * cover all four fields.
 */
package app.ui;

public final class TaskConfig {

    public final long delay;
    public final boolean callbackOnWorkerThread;
    public final int scene;
    public final long taskTimeout;

    // Bits of defaultsMask mark arguments that take their default value.
    public TaskConfig(long taskTimeout, int scene, boolean callbackOnWorkerThread, int defaultsMask) {
        // Bit 1 replaces scene with 1; bit 2 is not read by this constructor.
        scene = (defaultsMask & 1) != 0 ? 1 : scene;
        // Bit 4 replaces the timeout with 1000: mask 4 with 300 gives 1000, mask 0 with 300 keeps
        // 300.
        taskTimeout = (defaultsMask & 4) != 0 ? 1000 : taskTimeout;
        // Bit 8 forces false regardless of the passed flag.
        callbackOnWorkerThread = (defaultsMask & 8) != 0 ? false : callbackOnWorkerThread;
        this.scene = scene;
        // delay has no parameter, so it is 0 in every instance.
        this.delay = 0;
        this.taskTimeout = taskTimeout;
        this.callbackOnWorkerThread = callbackOnWorkerThread;
    }

    public TaskConfig() {
        // Mask 15 sets bits 1, 2, 4 and 8, giving scene 1, taskTimeout 1000 and
        // callbackOnWorkerThread false; the passed 0, 0 and false are ignored.
        this(0, 0, false, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskConfig)) {
            return false;
        }
        TaskConfig other = (TaskConfig) obj;
        if (this.scene != other.scene) {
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
        return (((((this.scene * 31) + ViewUtils5.hashLong(this.delay)) * 31) + ViewUtils5.hashLong(this.taskTimeout)) * 31) + ViewUtils5.hashBoolean(this.callbackOnWorkerThread);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("TaskConfig(scene=");
        newBuilder.append(this.scene);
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
