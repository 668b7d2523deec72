/*
 * Handles a "view more" click on an age-graduation widget. The click is always logged first. An
 * AgeGraduationPopup is enqueued only when a context, the owning fragment, its parent fragment
 * manager and a PopupContext3 fragment are all present. Otherwise nothing is shown, and invoke
 * still returns Unit.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgeGraduationWidgetViewMoreAction extends FunctionReferenceBase implements Function0 {
    public AgeGraduationWidgetViewMoreAction(AgeGraduationWidgetV2 widget) {
        // Arity-0 reference bound to the given widget under the name onViewMoreClicked; invoke
        // treats that receiver as a BaseUIAssem.
        super(0, widget, AgeGraduationWidgetV2.class, "onViewMoreClicked", "onViewMoreClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseUIAssem widget = (BaseUIAssem) this.receiver;
        // Touches the receiver, so a null receiver fails here, before logging.
        widget.getClass();
        AgeGraduationLog.INSTANCE.logViewMoreClicked();
        Context context = widget.getContext_2();
        if (context != null) {
            Fragment fragment = FragmentUtils2.findFragment(widget);
            if (fragment != null) {
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                if (fragmentManager != null) {
                    Fragment fragment2 = FragmentUtils2.findFragment(widget);
                    if (fragment2 instanceof PopupContext3) {
                        PopupContext3 ctx = (PopupContext3) fragment2;
                        if (ctx != null) {
                            SafetyCenterHelper.INSTANCE.getClass();
                            PopupManager.enqueue(new AgeGraduationPopup(context, fragmentManager, ctx), true);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
