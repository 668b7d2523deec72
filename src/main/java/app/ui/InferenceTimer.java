package app.ui;

/**
 * Holds an inference action and three millisecond timestamps. Only the end moment is set in this
 * class.
 */
public final class InferenceTimer {
    public final InferenceAction action;
    public long startMoment;
    public long lastMoment;
    public long endMoment;

    public final void setInferenceEndMoment() {
        // This is a wall-clock time in epoch milliseconds, so it shifts if the device clock
        // changes.
        this.endMoment = System.currentTimeMillis();
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("setInferenceEndMoment, action=").append(this.action).append(", moment=").append(this.endMoment));
    }

    public InferenceTimer(InferenceAction action) {
        this.action = action;
    }
}
