/*
 * Callback that, given a lifecycle owner, an ElementPanel and the selected element, restarts the
 * assem's state collection. A null panel or a MinCountHolder panel leaves the current job alone.
 * Otherwise the previous collectJob is cancelled and a MixStudioResumeStateCollector is launched
 * in the owner's lifecycle scope, which cancels it when that lifecycle is destroyed. The result is
 * always Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public final class HomeStateCollectLauncher extends LambdaBase implements ThreeArgCallback {
    public final MixStudioHomePageAssem assem;
    public final BooleanHolder flagA;
    public final BooleanHolder flagB;
    public final BooleanHolder flagC;
    public final BooleanHolder flagD;

    public HomeStateCollectLauncher(MixStudioHomePageAssem mixStudioHomePageAssem, BooleanHolder flagA, BooleanHolder flagB, BooleanHolder flagC, BooleanHolder flagD) {
        super(3);
        this.assem = mixStudioHomePageAssem;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewPanelHost panelHost = (ViewPanelHost) obj;
        ElementPanel elementPanel = (ElementPanel) obj2;
        SelectedElementData selected = (SelectedElementData) obj3;
        AliveButtonListener element;
        if (!(elementPanel instanceof MinCountHolder) && elementPanel != null) {
            if (selected != null) {
                // element is null when nothing is selected; the selection and its element both go
                // to the collector.
                element = selected.element;
            } else {
                element = null;
            }
            // cancel the previous collection before starting a new one
            JobSupport previousJob = this.assem.collectJob;
            if (previousJob != null) {
                previousJob.LIZ(null);
            }
            MixStudioHomePageAssem mixStudioHomePageAssem = this.assem;
            // The new job replaces collectJob so the next call can cancel it; the four
            // BooleanHolder flags pass through unchanged.
            mixStudioHomePageAssem.collectJob = CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(panelHost), null, null, new MixStudioResumeStateCollector(elementPanel, this.flagA, this.assem, selected, element, this.flagB, this.flagC, this.flagD, null), 3);
        }
        return Unit.INSTANCE;
    }
}
