/*
 * Function object that forwards a result-page action type to reportClick on the assem it was built
 * with. The untyped invoke casts its argument to ResultPageActionType, calls the typed invoke and
 * returns Unit. The super call records a name and signature on MixStudioResultsPageV2Assem, while
 * the call goes through MixStudioResultsBaseAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.MixStudioResultsPageV2Assem;

import X._18oj;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportClickFunction extends _18oj implements Function1 {
    public ReportClickFunction(MixStudioResultsBaseAssem mixStudioResultsBaseAssem) {
        super(1, mixStudioResultsBaseAssem, MixStudioResultsPageV2Assem.class, "reportClick", "reportClick(Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/MixStudioEventTracking$ResultPageActionType;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((ResultPageActionType) obj);
        return Unit.INSTANCE;
    }

    /**
     * receiver is the assem passed to the constructor, cast back to MixStudioResultsBaseAssem.
     */
    public final void invoke(ResultPageActionType resultPageActionType) {
        ((MixStudioResultsBaseAssem) this.receiver).reportClick(resultPageActionType);
    }
}
