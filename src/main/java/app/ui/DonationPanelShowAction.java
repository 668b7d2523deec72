/*
 * Coroutine block that logs a donation_panel_show event once the fundraiser page has stopped
 * loading. invoke builds a fresh copy through create and runs invokeSuspend at once. invokeSuspend
 * reads the page state, takes the panel params from the fragment's container view model, and sends
 * each non-null field under its snake_case key. Begin and end trace calls wrap the whole body.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.fundraiser.FundraiserPageFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.compliance.business.fundraiser.native.pages.fundraiser.FundraiserPageFragment$onCreateView$1$1$1",
        f = "FundraiserPageFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DonationPanelShowAction extends SuspendBlock implements Function2 {
    public final FundraiserPageFragment fragment;
    public final StateValue<FundraiserPageViewState> pageState;

    public DonationPanelShowAction(
            FundraiserPageFragment fragment,
            StateValue<FundraiserPageViewState> pageState,
            ContinuationHandle<? super DonationPanelShowAction> continuation) {
        // Arity 2 matches Function2, whose two arguments are the value and the continuation.
        super(2, (ContinuationHandle) continuation);
        this.fragment = fragment;
        this.pageState = pageState;
    }

    @Override
    public ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        // Each run gets a new instance that shares the same fragment and page state; the value
        // argument is ignored.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new DonationPanelShowAction(fragment, pageState, (ContinuationHandle) continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("FundraiserPageFragment@2c9d.onCreateView$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // throwOnFailure runs on the resumed result before any state is read or any event is
        // logged.
        ResultUtils.throwOnFailure(result);
        // Reads the state once per run; while loading is true nothing is logged, so a page that is
        // still fetching sends no show event.
        if (!((FundraiserPageViewState) pageState.getValue()).loading) {
            DonationPanelParams params = fragment.getContainerViewModel().getPanelParams();
            // Uses the same keys and order as DonationPanelParams.sendEvent, but with no action
            // entry; null fields are left out.
            HashMap eventParams = new LinkedHashMap<>();
            String userType = params.userType;
            if (userType != null) {
                eventParams.put("user_type", userType);
            }
            String enterFrom = params.enterFrom;
            if (enterFrom != null) {
                eventParams.put("enter_from", enterFrom);
            }
            String enterMethod = params.enterMethod;
            if (enterMethod != null) {
                eventParams.put("enter_method", enterMethod);
            }
            String ngoName = params.ngoName;
            if (ngoName != null) {
                eventParams.put("ngo_name", ngoName);
            }
            String fundraiserId = params.fundraiserId;
            if (fundraiserId != null) {
                eventParams.put("fundraiser_id", fundraiserId);
            }
            String ownerId = params.fundraiserOwnerId;
            if (ownerId != null) {
                eventParams.put("fundraiser_owner_id", ownerId);
            }
            String fromUserId = params.fromUserId;
            if (fromUserId != null) {
                eventParams.put("from_user_id", fromUserId);
            }
            String donationShowAmt = params.donationShowAmt;
            if (donationShowAmt != null) {
                eventParams.put("donation_show_amt", donationShowAmt);
            }
            String donorShowCnt = params.donorShowCnt;
            if (donorShowCnt != null) {
                eventParams.put("donor_show_cnt", donorShowCnt);
            }
            EventLogger.trackEventAll("donation_panel_show", eventParams);
        }
        Unit unit = Unit.INSTANCE;
        // Tracing ends with the same label that begin used, after the event, so the span covers
        // the logging.
        TraceLogger.end("FundraiserPageFragment@2c9d.onCreateView$1$1$1");
        return unit;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) (Object) create(p1, (ContinuationHandle<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
