/*
 * Submit-button listener that gets the footer's PcsFormVm and runs a SubmitFormAction against its
 * current state, with clicks filtered by the debouncing base.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem.PcsFormFooterAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class FormSubmitClickListener extends DebouncedClickListener {
    public final PcsFormFooterAssem assem;

    public FormSubmitClickListener(PcsFormFooterAssem assem) {
        // The value 300 is handed to DebouncedClickListener, which controls how often
        // onDebouncedClick is called.
        super(300L);
        this.assem = assem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Clicks with a null view are ignored.
        if (view != null) {
            AssemVMLazy lazy = this.assem.vmLazy;
            DelegatedProperty<Object>[] properties = PcsFormFooterAssem.vmPropertyRefs;
            PcsFormVm vm = (PcsFormVm) lazy.getValue();
            // The action receives the VM and runs through withState, so it sees the state as it is
            // at click time.
            vm.withState(new SubmitFormAction(vm));
        }
    }
}
