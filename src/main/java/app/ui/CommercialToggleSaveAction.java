/*
 * Runs when save is pressed on the commercial content toggle sheet. It first logs a click event
 * describing the three toggles. When the main toggle is on and at least one promotion toggle is
 * on, it shows a confirmation dialog instead of saving. Otherwise it writes the toggles to the
 * toggle service, marks the channel dirty, submits the settings and closes the sheet. It never
 * suspends; each invoke runs on a fresh instance made by create.
 */
package app.ui;

import Y.ConfirmClickListener;

import com.bytedance.android.live.slot.IBcToggleService;
import com.bytedance.android.livesdk.adminsetting.LiveCommercialContentToggleFragmentSheet;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.CommercialContentToggle;
import com.bytedance.android.livesdkapi.host.IHostCommerce;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        c = "com.bytedance.android.livesdk.adminsetting.LiveCommercialContentToggleFragmentSheet$onViewCreated$1$6$1",
        f = "LiveCommercialContentToggleFragmentSheet.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CommercialToggleSaveAction extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // The sheet whose toggles are read, whose channel is marked dirty, and which is submitted and
    // closed.
    public final LiveCommercialContentToggleFragmentSheet sheet;

    public CommercialToggleSaveAction(LiveCommercialContentToggleFragmentSheet sheet, Continuation<? super CommercialToggleSaveAction> continuation) {
        // The arity 2 matches the two arguments of Function2.
        super(2, (Continuation) continuation);
        this.sheet = sheet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The incoming value is ignored; only the sheet and the new continuation carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new CommercialToggleSaveAction(this.sheet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder holder, Continuation<? super Unit> continuation) {
        // invokeSuspend is always started with Unit as its resume value.
        return ((CommercialToggleSaveAction) (Object) create(holder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int stringRes;
        TraceLogger.begin("LiveCommercialContentToggleFragmentSheet@5f51.onViewCreated$1$6$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows at once if the resume value holds a failure, before any toggle is read or any
        // event is logged.
        ResultUtils.throwOnFailure(obj);
        LiveCommercialContentToggleFragmentSheet liveCommercialContentToggleFragmentSheet = this.sheet;
        liveCommercialContentToggleFragmentSheet.getClass();
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_live_anchor_commercial_pannel_save_click");
        // putValue takes the value first and the key second; anchor_id is the current user's id as
        // text.
        eventLogBuilderCreateEvent.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "anchor_id");
        eventLogBuilderCreateEvent.setEventPage(liveCommercialContentToggleFragmentSheet.anchorTypeEnabled ? "live_take_page" : "live_take_detail");
        liveCommercialContentToggleFragmentSheet.appendAnchorTypeParam(eventLogBuilderCreateEvent);
        eventLogBuilderCreateEvent.putValue(liveCommercialContentToggleFragmentSheet.getMainToggle().isChecked() ? "open" : "close", "status");
        // The promotion flags are logged as 1 or 0, while status is logged as "open" or "close".
        eventLogBuilderCreateEvent.putValue(liveCommercialContentToggleFragmentSheet.getPromoteMyselfToggle().isChecked() ? 1 : 0, "promoting_yourself");
        eventLogBuilderCreateEvent.putValue(liveCommercialContentToggleFragmentSheet.getPromoteThirdPartyToggle().isChecked() ? 1 : 0, "promoting_third_party");
        eventLogBuilderCreateEvent.eventLogger();
        // Example: with the main toggle on, promote-myself on and third-party off, the dialog
        // shows message nf_; with the main toggle off, the save goes straight through even if
        // promotion toggles are checked.
        if (this.sheet.getMainToggle().isChecked() && (this.sheet.getPromoteMyselfToggle().isChecked() || this.sheet.getPromoteThirdPartyToggle().isChecked())) {
            if (this.sheet.getPromoteThirdPartyToggle().isChecked()) {
                CommercialToggleChannel channel = this.sheet.toggleChannel;
                if (channel != null) {
                    RoomInfo4 roomInfo4 = channel.roomInfo;
                    if (roomInfo4 != null) {
                        Integer commerceType = roomInfo4.commerceType;
                        // Message nfb is chosen only when the channel and room info exist,
                        // commerceType is 1, the host commerce count is above zero and
                        // anchorTypeEnabled is set; any missing link falls back to nfa.
                        if (commerceType != null && commerceType.intValue() == 1 && ServiceLocator26.getService(IHostCommerce.class).getCommerceCount() > 0 && this.sheet.anchorTypeEnabled) {
                            stringRes = R.string.nfb;
                        } else {
                            stringRes = R.string.nfa;
                        }
                    } else {
                        stringRes = R.string.nfa;
                    }
                } else {
                    stringRes = R.string.nfa;
                }
            } else {
                stringRes = R.string.nf_;
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(this.sheet.getContext());
            builder.title = DisplayUtils3.getStringResource(R.string.nfd);
            builder.setMessage(stringRes);
            builder.setPositiveButton(DisplayUtils3.getStringResource(R.string.nf9), new ConfirmClickListener(this.sheet, 10));
            builder.setNegativeButton(DisplayUtils3.getStringResource(R.string.nfc), DialogDismissListener3.INSTANCE);
            // With cancelable off, the dialog can only be left through its buttons; the negative
            // one just dismisses, and the positive one is handled by ConfirmClickListener with
            // this sheet.
            builder.cancelable = false;
            ViewUtils5.showDialog(builder.create());
        } else {
            // All three toggle states go to the service together before the channel is marked
            // dirty and the sheet is submitted and closed with code 1.
            IBcToggleService toggleService = BcToggleServiceProvider.get();
            CommercialContentToggle toggle = new CommercialContentToggle();
            toggle.openCommercialContentToggle = this.sheet.getMainToggle().isChecked();
            toggle.promoteMyself = this.sheet.getPromoteMyselfToggle().isChecked();
            toggle.promoteThirdParty = this.sheet.getPromoteThirdPartyToggle().isChecked();
            toggleService.updateCommercialToggle(toggle);
            CommercialToggleChannel channel2 = this.sheet.toggleChannel;
            if (channel2 != null) {
                channel2.dirty = true;
            }
            this.sheet.submitSettings();
            this.sheet.close(1);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveCommercialContentToggleFragmentSheet@5f51.onViewCreated$1$6$1");
        return unit;
    }
}
