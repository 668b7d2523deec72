/*
 * Zero-argument function that reloads the form by calling loadForm on the fragment's PcsFormVm
 * with the formId and formParams that VM already holds.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.PcsFormFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PcsFormSubmitAction extends LambdaBase implements Function0 {
    public final PcsFormFragment fragment;

    public PcsFormSubmitAction(PcsFormFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The VM is read from the fragment at invoke time, not at construction.
        PcsFormVm vm = this.fragment.getFormVm();
        // Reuses the VM's current id and parameters, so a reload fetches the same form again.
        vm.loadForm(vm.formId, vm.formParams);
        // Returns Unit because Kotlin callers expect it from a Function0 used as an action.
        return Unit.INSTANCE;
    }
}
