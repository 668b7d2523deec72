/*
 * Produces a false AtomicBoolean on each invoke for InboxStats.reportedFlag, which onReported
 * flips to true under ExperimentFlagA.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportedFlagFactory extends Lambda<AtomicBoolean> implements Function0<AtomicBoolean> {

    public ReportedFlagFactory() {
        super(0);
    }

    public final AtomicBoolean invoke() {
        return new AtomicBoolean(false);
    }
}
