/*
 * Logger that builds messages lazily through a supplier and forwards them to LogReporter under a
 * fixed tag, with priority 2 for debug, 3 for trace, 4 for info and 6 for error. Every method
 * returns at once when both flags are off. When reporting is on, the message is sent, followed by
 * the throwable if one is given.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConditionalLogger implements DescLogger {

    public final String tag;
    public final boolean evaluateWhenNoError;
    public final boolean reportToLogger;
    public final boolean enabled;

    public ConditionalLogger(String str, boolean evaluateWhenNoError, boolean reportToLogger) {
        this.tag = str;
        this.evaluateWhenNoError = evaluateWhenNoError;
        this.reportToLogger = reportToLogger;
        // Computed once at construction; with only evaluateWhenNoError set, the supplier still
        // runs but nothing is reported.
        this.enabled = evaluateWhenNoError || reportToLogger;
    }

    @Override
    public final void debug(String str, Throwable th, Function0<String> function0) {
        if (!this.enabled) {
            return;
        }
        // The supplier is invoked before the reporting check, so it runs even when nothing is
        // sent, and runs a second time when reporting is on.
        function0.invoke();
        if (this.reportToLogger) {
            LogReporter.log(2, this.tag, function0.invoke());
            if (th != null) {
                LogReporter.logThrowable(th);
            }
        }
    }

    @Override
    public final void info(String str, Throwable th, Function0<String> function0) {
        if (!this.enabled) {
            return;
        }
        function0.invoke();
        if (this.reportToLogger) {
            LogReporter.log(4, this.tag, function0.invoke());
            if (th != null) {
                LogReporter.logThrowable(th);
            }
        }
    }

    @Override
    public final void error(String str, Throwable th, Function0<String> function0) {
        if (!this.enabled) {
            return;
        }
        function0.invoke();
        if (this.reportToLogger) {
            LogReporter.log(6, this.tag, function0.invoke());
            if (th != null) {
                LogReporter.logThrowable(th);
            }
        }
    }

    @Override
    public final void trace(String str, Throwable th, Function0<String> function0) {
        if (!this.enabled) {
            return;
        }
        function0.invoke();
        if (this.reportToLogger) {
            LogReporter.log(3, this.tag, function0.invoke());
            if (th != null) {
                LogReporter.logThrowable(th);
            }
        }
        // Only trace has this step: with evaluateWhenNoError set and no throwable, the supplier is
        // invoked once more and its result is discarded.
        if (!this.evaluateWhenNoError) {
            return;
        }
        if (th == null) {
            function0.invoke();
        }
    }
}
