/*
 * The kind is fixed at construction, so one class serves several pipeline steps. Kind 0 hands the
 * input to the LogReportApi service's logReport under the key "a". Kinds 1 and 2 each unwrap a
 * CompetitionInfo from a BaseResponse and decide a boolean. They write one diagnostic line under
 * the MultiHostCrossAdapter tag before returning that boolean. Any other kind returns null.
 */
package Y;

import app.ui.Logger26;
import app.ui.ResultMapper4;
import app.ui.ServiceLocator12;
import app.ui.StringBuilderUtils;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.live.liveinteract.platform.common.api.LogReportApi;
import com.bytedance.android.live.network.response.BaseResponse;

/**
 * Kind 0 sends a log report; kinds 1 and 2 map a competition response to the
 * catch-beans and take-the-stage flags and log the result.
 */
public class CompetitionStateMapper implements ResultMapper4 {
    public final int kind;

    public CompetitionStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The getClass call discards its result, but it throws if getInstance returned
                // null, so the service lookup below never runs without an instance.
                ServiceLocator12.getInstance().getClass();
                return ((LogReportApi) ServiceLocator12.getService(LogReportApi.class)).logReport("a", obj);
            case 1: {
                boolean res = false;
                // data must be a non-null CompetitionInfo, because its fields are read below
                // without a null check.
                CompetitionInfo competitionInfo = (CompetitionInfo) ((BaseResponse) obj).data;
                // True when there is no competition or the catch-beans status is 5, and a missing
                // bizCommon counts as id 0. For example, id 42 with status 3 gives false, while a
                // null bizCommon gives true whatever beansInfo holds.
                res = (competitionInfo.bizCommon != null ? competitionInfo.bizCommon.competitionId : 0) == 0
                        || (competitionInfo.beansInfo != null
                        && competitionInfo.beansInfo.status == 5);
                // The line records the result plus the raw id and status. A missing section is
                // appended as null, so absent data can be told apart from a zero id.
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("isNotInCatchBeans").append(", result=").append(res);
                sb.append(", competitionId=").append(
                        competitionInfo.bizCommon != null
                                ? Long.valueOf(competitionInfo.bizCommon.competitionId)
                                : null);
                sb.append(", catchBeansStatus=").append(
                        competitionInfo.beansInfo != null
                                ? Integer.valueOf(competitionInfo.beansInfo.status)
                                : null);
                // The text is taken out of the builder through StringBuilderUtils.release, and it
                // is logged before the result is returned.
                Logger26.log("MultiHostCrossAdapter", StringBuilderUtils.release(sb));
                return res;
            }
            case 2: {
                boolean res2 = false;
                CompetitionInfo competitionInfo = (CompetitionInfo) ((BaseResponse) obj).data;
                // Same rule as kind 1, but it checks takeTheStageStatus against 6. For example, id
                // 0 gives true, and id 7 with a null takeTheStageInfo gives false.
                res2 = (competitionInfo.bizCommon != null ? competitionInfo.bizCommon.competitionId : 0) == 0
                        || (competitionInfo.takeTheStageInfo != null
                        && competitionInfo.takeTheStageInfo.takeTheStageStatus == 6);
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("isNotInTakeTheStage").append(", result=").append(res2);
                sb.append(", competitionId=").append(
                        competitionInfo.bizCommon != null
                                ? Long.valueOf(competitionInfo.bizCommon.competitionId)
                                : null);
                sb.append(", takeTheStageStatus=").append(
                        competitionInfo.takeTheStageInfo != null
                                ? Integer.valueOf(competitionInfo.takeTheStageInfo.takeTheStageStatus)
                                : null);
                Logger26.log("MultiHostCrossAdapter", StringBuilderUtils.release(sb));
                return res2;
            }
        }
        return null;
    }
}
