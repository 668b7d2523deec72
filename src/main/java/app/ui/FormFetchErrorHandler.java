/*
 * Error consumer for the form fetch that moves the VM into its error state, wrapped in a named
 * trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;

public final class FormFetchErrorHandler<T> implements Consumer2 {
    public final PcsFormVm vm;

    public FormFetchErrorHandler(PcsFormVm vm) {
        this.vm = vm;
    }

    @Override
    public final void accept(Object obj) {
        // begin and end use the same label and bracket the state change, so the traced section
        // covers only setState.
        TraceSection.begin("PcsFormVm@8cf5.fetchFormData$3");
        Throwable error = (Throwable) obj;
        // The incoming object is cast to Throwable, and any other type throws before end runs.
        this.vm.setState(new ErrorStateUpdater(error));
        TraceSection.end("PcsFormVm@8cf5.fetchFormData$3");
    }
}
