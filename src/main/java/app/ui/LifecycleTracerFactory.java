/*
 * Builds a holder around a lifecycle tracer named after the assem's runtime class.
 */
package app.ui;

import com.bytedance.assem.arch.view.UISlotAssem;

public final class LifecycleTracerFactory {
    public static TraceRunnerHolder create(UISlotAssem assem) {
        LifecycleTracer tracer = new LifecycleTracer(assem.getClass().getSimpleName());
        return new TraceRunnerHolder(tracer);
    }
}
