package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.commonguide.CommonGuideViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommonGuideClickAction extends FunctionReferenceBase implements Function0 {
    public CommonGuideClickAction(Object obj) {
        super(0, obj, CommonGuideViewModel.class, "onClick", "onClick()V", 0);
    }

    @Override
    public final Object invoke() {
        CommonGuideViewModel commonGuideViewModel = (CommonGuideViewModel) this.receiver;
        CommonGuideType guideType = commonGuideViewModel.guideType;
        // A null guideType throws NullPointerException from the switch itself.
        switch (guideType) {
            case ICY_CLASH:
                {
                    Function1<MatchType, Unit> onMatchTypeConfirmed = commonGuideViewModel.onMatchTypeConfirmed;
                    // When no callback is set it is skipped, but the report and the confirmed flag
                    // still happen.
                    if (onMatchTypeConfirmed != null) {
                        onMatchTypeConfirmed.invoke(commonGuideViewModel.matchType);
                    }
                    BattleReporter.INSTANCE.report("ok");
                    commonGuideViewModel.isConfirmed = true;
                    return Unit.INSTANCE;
                }
            default:
                throw new UnmatchedBranchException();
        }
    }
}
