/*
 * Click handler for the course detail failure view. When the hosting UI piece has a context, it
 * asks the course detail view model to start the purchase flow. It then reports a simple perf
 * event keyed by the failure view's hash code, if a primary reporter is registered.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailFailureAssem;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM;

public final class FailureRetryClickListener extends BaseClickListener {
    public final CourseDetailFailureAssem failureAssem;
    public final UIAssem uiAssem;

    public FailureRetryClickListener(UIAssem uiAssem, CourseDetailFailureAssem courseDetailFailureAssem) {
        this.uiAssem = uiAssem;
        this.failureAssem = courseDetailFailureAssem;
    }

    @Override
    public final void onClick(View view) {
        Context context_2 = this.uiAssem.getContext_2();
        // Without a context the click does nothing: no purchase flow and no event.
        if (context_2 != null) {
            AssemVMLazy assemVMLazy = this.failureAssem.vmLazy;
            KProperty[] kPropertyArr = CourseDetailFailureAssem.propertyRefs;
            ((PcsCourseDetailVM) assemVMLazy.getValue()).startPurchaseFlow(context_2);
            CourseDetailFailureAssem courseDetailFailureAssem = this.failureAssem;
            PerfEventSink primaryReporter = ReporterHolder2.getPrimaryReporter();

            // The reporter may be absent, and then only the event is skipped, after the flow has
            // already started.
            if (primaryReporter != null) {

                primaryReporter.onSimpleEvent(new SimplePerfEvent(courseDetailFailureAssem.hashCode()));

            }

        }
    }
}
