/*
 * Suspend lambda that handles the result of a pop-up check for a product page view model. When the
 * response carries pop-up data, it hands that data to the popup host along with the view model and
 * trigger source. Otherwise it may close the pop-up this host currently shows, and then it reports
 * an error code. create copies all five captured values into a new instance, invoke builds one and
 * runs it at once, and the body never suspends.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.TriggerHandler$handleCheckPopUp$1$1$1", f = "Trigger.kt", l = {}, m = "invokeSuspend")
public final class CheckPopUpContinuation extends SuspendLambda implements Function2 {
    public final CheckPopUpResponse response;
    public final PopupHost popupHost;
    public final PdpViewModel viewModel;
    public final String triggerSource;
    public final Integer popUpTypeValue;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TriggerHandler@524d.handleCheckPopUp$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PopUpResponseData popUpResponseData = this.response.data;

        // A response with no data, or with data whose popUp is null, counts as empty and takes the
        // dismissal and error path.
        if (popUpResponseData == null || popUpResponseData.popUp == null) {
            Integer intValue = this.popUpTypeValue;

            int freeShippingAddonReminder = PopUpType.FREE_SHIPPING_ADDON_REMINDER.getValue();
            // Dismissal is tried only for the free-shipping add-on reminder type. A null
            // popUpTypeValue skips it, but the error is still reported.
            if (intValue != null && intValue.intValue() == freeShippingAddonReminder) {
                PdpPopUpManager pdpPopUpManager = this.viewModel.pageLifecycle;
                // The style is fixed here, so the switch below takes the FLOATING_LAYER branch.
                PopUpStyle style = PopUpStyle.FLOATING_LAYER;
                // Acts only when this host's id matches the manager's activeId, so a pop-up owned
                // by another host is left alone.
                if (this.popupHost.getId() == pdpPopUpManager.activeId) {
                    // Each style keeps its own handle on the manager. A null handle means nothing
                    // of that style is showing, and the step is skipped.
                    switch (style) {
                        case TOAST:
                            ToastBuilder7 toastBuilder = pdpPopUpManager.toast;
                            if (toastBuilder != null) {
                                toastBuilder.dismiss();
                            }
                            break;
                        case BOTTOM_BANNER:
                            pdpPopUpManager.removeBottomBanner();
                            break;
                        case BOTTOM_SHEET:
                            DialogFragment dialogFragment = pdpPopUpManager.bottomSheet;
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                            break;
                        case FLOATING_LAYER:
                            FloatingNoticeBuilder floatingNoticeBuilder = pdpPopUpManager.floatingLayer;
                            if (floatingNoticeBuilder != null) {
                                floatingNoticeBuilder.dismiss();
                            }
                            break;
                        case LYNX_SHEET:
                            PopupView2 popupView2 = pdpPopUpManager.sparkContext.getHost();
                            if (popupView2 != null) {
                                popupView2.close();
                            }
                            break;
                        case LYNX_FLOATING_LAYER:
                        // These styles hold no handle here, so nothing is closed, though activeId
                        // is still cleared below.
                        case LYNX_FLOATING_LAYER_BOTTOM_ONLY:
                        case SEA_POPUP:
                        case SEA_PENDANT:
                        case SEA_PDP_MYNA_BOTTOM_BANNER:
                            break;
                        default:
                            // Reached only for a style that no case above lists.
                            throw new NoWhenBranchException();
                    }
                    // Clearing activeId afterwards means a second call for the same host finds no
                    // match and does nothing.
                    pdpPopUpManager.activeId = null;
                }
            }

            // Runs for every empty response, whether or not anything was dismissed.
            ErrorReporter12.report(ErrorCode12.ERR10009, null, null);
        } else {
            // Non-empty data goes straight to the host, and no id check applies on this path.
            this.popupHost.handlePopUp(popUpResponseData, this.viewModel, this.triggerSource);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TriggerHandler@524d.handleCheckPopUp$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CheckPopUpContinuation(CheckPopUpResponse response, PopupHost popupHost, PdpViewModel viewModel, String triggerSource, Integer popUpType, Continuation<? super CheckPopUpContinuation> continuation) {
        this.response = response;
        this.popupHost = popupHost;
        this.viewModel = viewModel;
        this.triggerSource = triggerSource;
        this.popUpTypeValue = popUpType;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckPopUpContinuation(this.response, this.popupHost, this.viewModel, this.triggerSource, this.popUpTypeValue, (Continuation) continuation);
    }
}
