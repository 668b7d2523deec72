/*
 * Relabels the bottom action text when a selected course id matches the first BioItem in the list.
 * It scans the PowerList state for that item and compares its type with COURSE and its id with the
 * given id. It then writes the x_x string either into the title view or into the bottom bar,
 * following the view model's send-enabled flag. The view-model state and the cached view fields
 * all live on the assem.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CourseSelectionUpdater extends LambdaBase implements Function1 {
    public final PcsServiceBioContentAssemV2 assem;

    public CourseSelectionUpdater(PcsServiceBioContentAssemV2 assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as a boxed Number and is compared as a long, so an Integer 42 and a
        // Long 42 select the same course.
        long selectedCourseId = ((Number) obj).longValue();
        PcsServiceBioContentAssemV2 assem = this.assem;
        PowerList list = assem.getPowerList();
        // Holds the result of the one view lookup that may run; it stays null when the root view
        // is missing, and then the cached field stays null too.
        View view = null;
        if (list != null) {
            ListState11 state = list.getState();
            if (state != null) {
                // first BioItem of the list; nothing changes when there is none
                Iterator it = ((ArrayList) state.getList()).iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    next = it.next();
                } while (!(next instanceof BioItem));

                // Only the first BioItem is checked; a matching course further down the list is
                // ignored.
                if (next instanceof BioItem) {
                    BioItem sel = (BioItem) next;
                    // Example: with selectedCourseId 7, a first item of type COURSE with id 7 is
                    // relabeled, while COURSE with id 8, or another type with id 7, leaves the
                    // text as it was.
                    if (sel != null && sel.getItemType() == ServiceType.COURSE && sel.getId() == selectedCourseId) {
                        AssemVMLazy vmGetter = assem.vmLazy;
                        DelegatedProperty<Object>[] delegatedProperties = PcsServiceBioContentAssemV2.$$delegatedProperties;
                        PcsServiceBioVMStateV2 vmState = (PcsServiceBioVMStateV2) vmGetter.getValue().getState();
                        // The target follows the send-enabled flag: titleView (uq1) when sending
                        // is enabled, otherwise bottomBar (vvq); each is found from the root once
                        // and cached on the assem.
                        if (vmState.isSendEnabled()) {
                            View titleView = assem.titleView;
                            if (titleView == null) {
                                View root = assem.getRootView();
                                if (root != null) {
                                    view = root.findViewById(R.id.uq1);
                                }
                                assem.titleView = (ScalableTextView2) view;
                                titleView = view;
                            }
                            TextView empty = (TextView) titleView;
                            if (empty != null) {
                                empty.setText(StringFormatUtils.getString(R.string.x_x));
                            }
                        } else {
                            View bar = assem.bottomBar;
                            if (bar == null) {
                                View root = assem.getRootView();
                                if (root != null) {
                                    view = root.findViewById(R.id.vvq);
                                }
                                assem.bottomBar = (ScalableTextView2) view;
                                bar = view;
                            }
                            TextView empty2 = (TextView) bar;
                            if (empty2 != null) {
                                empty2.setText(StringFormatUtils.getString(R.string.x_x));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
