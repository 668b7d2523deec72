/*
 * Serves a popup response that was already received from the network as tasks that are complete
 * from the start. getTask converts the policy notices when that list has entries and otherwise
 * transforms the whole response. dispatch sends nothing and completes at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse;
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse;
import com.ss.android.ugc.aweme.pns.usercommunication.api.PolicyNoticeUPSdk;
import com.ss.android.ugc.aweme.pns.usercommunication.popupext.UniversalPopupTransformer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class PopupDispatchAdapter implements PopupDispatcher {

    public final NetworkUniversalPopupDispatchResponse response;

    public PopupDispatchAdapter(NetworkUniversalPopupDispatchResponse response) {
        this.response = response;
    }

    @Override
    public final TaskExecutor<Unit> dispatch(String event, Map<String, ?> params) {
        // The event name and params are ignored; the returned task is already complete with Unit.
        return TaskExecutor.completed(Unit.INSTANCE);
    }

    @Override
    public final TaskExecutor<UniversalPopupResponse> getTask() {
        List<PolicyNoticeUPSdk> policyNotices = response.getPolicyNotices();
        // A null list and an empty list both fall through to the generic transformer. For example,
        // an empty notice list produces the transformed response rather than an empty conversion.
        if (policyNotices != null && !policyNotices.isEmpty()) {
            return TaskExecutor.completed(PolicyPopupConverter.convert(response.getPolicyNotices(), null));
        }

        return TaskExecutor.completed(
            UniversalPopupTransformer.transform(response)
        );
    }
}
