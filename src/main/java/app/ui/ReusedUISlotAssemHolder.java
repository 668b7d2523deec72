/*
 * Factory that holds slot settings and copies them onto a ReusedUISlotAssem in bindAssem. The
 * copied settings are extra bindings, slot layout id, policy, optional root view, priority, view
 * provider, processors and view-model mappings.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ReusedUISlotAssemHolder extends BaseReusedAssemFactory {
    public AssemSlotKey policy = AssemSlotKey.first;
    public ReusedUISlotAssem<? extends PagingMarker> slotAssem;
    public int slotLayoutId;
    public View rootView;
    public Function0<? extends View> viewProvider;

    @Override
    public final ReusedAssem getSlotAssem() {
        return this.slotAssem;
    }

    @Override
    public final void bindAssem(ReusedAssem reusedAssem) {
        // The assem passed in must be a ReusedUISlotAssem, or this cast throws.
        ReusedUISlotAssem reusedUISlotAssem = (ReusedUISlotAssem) reusedAssem;
        reusedUISlotAssem.bindings.putAll(extraBindings);
        reusedUISlotAssem.slotLayoutId = this.slotLayoutId;
        reusedUISlotAssem.setPolicy(this.policy);
        View view = this.rootView;
        // A null root view leaves the assem's existing one untouched. viewProvider, by contrast,
        // is copied even when null.
        if (view != null) {
            reusedUISlotAssem.rootView = view;
        }
        reusedUISlotAssem.priority = priority;
        reusedUISlotAssem.slotProvider = this.viewProvider;
        HashMap processors = reusedMap.processors;
        // Processors are added only when the base factory's registry holds at least one.
        if (!processors.isEmpty()) {
            reusedUISlotAssem.addProcessors(processors);
        }
        reusedUISlotAssem.vmMapping.putAll(this.vmMappingHolder.mapping);
    }
}
