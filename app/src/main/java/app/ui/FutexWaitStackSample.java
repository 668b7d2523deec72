/*
 * Immutable value pairing a captured stack trace with how many times it was seen. Equality and
 * hashing cover both fields, and the text form shows only the trace length.
 */
package app.ui;

import java.util.Objects;

public final class FutexWaitStackSample {
    public final String stackTrace;
    public final int timesObserved;

    /**
     * Rejects a null trace and any count below 1, so every sample records at least one
     * observation.
     */
    public FutexWaitStackSample(String stackTrace, int timesObserved) {
        this.stackTrace = Objects.requireNonNull(stackTrace, "stackTrace");
        if (timesObserved < 1) {
            throw new IllegalArgumentException("timesObserved must be >= 1");
        } else {
            this.timesObserved = timesObserved;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && FutexWaitStackSample.class == o.getClass()) {
            FutexWaitStackSample that = (FutexWaitStackSample) o;
            return this.timesObserved == that.timesObserved && this.stackTrace.equals(that.stackTrace);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.stackTrace, this.timesObserved);
    }

    @Override
    public final String toString() {
        // Prints the trace length instead of the trace so that log lines stay short.
        return StringBuilderUtils.finish(StringBuilderUtils
            .newBuilder()
            .append("FutexWaitStackSample[timesObserved=")
            .append(this.timesObserved)
            .append(", stackTrace.length=")
            .append(this.stackTrace.length())
            .append(']'));
    }
}
