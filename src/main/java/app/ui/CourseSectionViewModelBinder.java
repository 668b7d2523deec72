/*
 * Two-argument Kotlin callback for binding a course section cell. It ignores both arguments and
 * passes the item captured at construction to the assem's PcsServiceBioVMV2 view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioCourseSectionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles bindData for course section assembly by handing the item to the shared view model.
 */
public final class CourseSectionViewModelBinder extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final ServiceBioCourseSectionAssem assem;
    public final CourseItem item;

    public CourseSectionViewModelBinder(ServiceBioCourseSectionAssem assem, CourseItem item) {
        // Arity 2 matches the view and data parameters of invoke.
        super(2);
        this.assem = assem;
        this.item = item;
    }

    @Override
    public final Unit invoke(Object view, Object data) {
        // The view model is read like a Kotlin property delegate: getValue gets the assem and the
        // first entry of propertyRefs.
        PcsServiceBioVMV2 viewModel = (PcsServiceBioVMV2) assem.vmDelegate.getValue(assem, ServiceBioCourseSectionAssem.propertyRefs[0]);
        viewModel.handleItem(item);
        return Unit.INSTANCE;
    }
}
