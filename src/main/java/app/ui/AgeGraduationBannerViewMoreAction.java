/*
 * Handles a "view more" click for an age-graduation banner. It logs the click, then shows an
 * AgeGraduationPopup through PopupManager only if it finds a context, an owning fragment, that
 * fragment's parent fragment manager, and a fragment that is a PopupContext3. If any of these is
 * missing, the chain stops without a popup, and the call returns Unit either way.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgeGraduationBannerViewMoreAction extends FunctionReferenceBase implements Function0 {
    public AgeGraduationBannerViewMoreAction(AgeGraduationBannerAssem assem) {
        // Arity-0 reference bound to the given banner under the name onViewMoreClicked; invoke
        // reads this receiver back.
        super(0, assem, AgeGraduationBannerAssem.class, "onViewMoreClicked", "onViewMoreClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseUIAssem assem = (BaseUIAssem) this.receiver;
        // Dereferences the receiver, so a null receiver fails here before the click is logged.
        assem.getClass();
        AgeGraduationLog.INSTANCE.logViewMoreClicked();
        Context context = assem.getContext_2();
        if (context != null) {
            Fragment fragment = FragmentUtils2.findFragment(assem);
            if (fragment != null) {
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                if (fragmentManager != null) {
                    Fragment fragment2 = FragmentUtils2.findFragment(assem);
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
