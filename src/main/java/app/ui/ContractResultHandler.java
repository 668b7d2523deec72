/*
 * Turns gift-subscription contract outcomes into actions on a BottomActionAssem. Success reports
 * code 0 as succeeded, and onContractResult branches on the result code. Code -20002 removes the
 * failed receivers from the send state and the user list, logs one event for each failed id and
 * resets the assem. Code -20001 with a throwable shows that error and reports a mapped code. Any
 * other code picks a toast string by code and reports failure with that code.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.wallet.base.subscribe.CreateGiftSubContractResult;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.ISubGiftUserAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ContractResultHandler implements ContractCallback {
    public final BottomActionAssem bottomActionAssem;

    public ContractResultHandler(BottomActionAssem bottomActionAssem) {
        this.bottomActionAssem = bottomActionAssem;
    }

    @Override
    public final void onSuccess() {
        // Reports success with code 0 and true without resetting any state, while
        // ResetAndFinishFunction resets first.
        this.bottomActionAssem.onSendResult(0, true);
    }

    @Override
    public final void onContractResult(int i, CreateGiftSubContractResult createGiftSubContractResult, Throwable th) {
        String str = null;
        // When the code is -20002 but the result or its failed-id list is null, nothing happens:
        // no toast, no state change and no onSendResult call.
        if (i == -20002) {
            // Some receivers could not be gifted
            if (createGiftSubContractResult != null) {
                List<Long> failedReceiverIds = createGiftSubContractResult.failedReceiverIds;
                if (failedReceiverIds != null) {
                    BottomActionAssem bottomActionAssem2 = this.bottomActionAssem;
                    // The toast is shown first, before the send state, the user list and the
                    // tracker are touched.
                    ToastUtils.show(DisplayUtils5.readWord(R.string.o24));
                    SubGiftSendVM sendVM = bottomActionAssem2.getSendVM();
                    GiftSendState sendState = sendVM.getSendState();
                    if (sendState != null) {
                        // The failed ids are stored on the send state before the event loop, which
                        // then reads failed ids back from the tracker's own state.
                        sendState.failedReceiverIds = failedReceiverIds;
                    }
                    ModelRegistry scopeOwner = sendVM.scopeOwner;
                    if (scopeOwner != null) {
                        // Users are removed only when the VM has a scope owner and the ability
                        // lookup returns ISubGiftUserAbility.
                        ISubGiftUserAbility iSubGiftUserAbility = AbilityRegistry.getAbility(scopeOwner, ISubGiftUserAbility.class, null);
                        if (iSubGiftUserAbility != null) {
                            iSubGiftUserAbility.removeUsers(failedReceiverIds);
                        }
                    }
                    PackageEventReporter tracker = sendVM.getTracker();
                    GiftSendState sendState2 = tracker.state;
                    if (sendState2 != null) {
                        List<Long> list = sendState2.failedReceiverIds;
                        if (list != null) {
                            // Each failed id sends its own event, so three failed ids send three
                            // events, each with entrance and send params plus to_user_id.
                            for (Number number : list) {
                                long longValue = number.longValue();
                                EventLogBuilder eventLogBuilder = EventLogFactory.create("livesdk_subscription_gif_specific_fail_show");
                                tracker.fillEntranceParams(eventLogBuilder);
                                tracker.fillSendParams(eventLogBuilder);
                                eventLogBuilder.putValue(longValue, "to_user_id");
                                eventLogBuilder.send();
                            }
                        }
                    }
                    // resetState runs after the removal and the logging, and this branch never
                    // calls onSendResult.
                    bottomActionAssem2.resetState();
                }
            }
        } else {
            // Codes other than -20001 and -20002 land here, while -20001 skips ahead to the
            // throwable handling below.
            if (i != -20001) {
                List<FailureHandler> handlers = SubscribeErrorRouter.handlers;
                Context context2 = bottomActionAssem.getContext();
                // Several codes share one string: 201, 202, 204, 207, 209, 210 and any unlisted
                // code all use R.string.pao, so 207 and 500 show the same toast.
                switch (i) {
                    case 201:
                    case 202:
                    case 204:
                    case 207:
                    case 209:
                    case 210:
                        // A null context leaves the message null, but the toast call and the
                        // failure report below still run.
                        if (context2 != null) {
                            str = context2.getString(R.string.pao);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    case 203:
                        if (context2 != null) {
                            str = context2.getString(R.string.q05);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    case 205:
                        if (context2 != null) {
                            str = context2.getString(R.string.q07);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    case 206:
                        if (context2 != null) {
                            str = context2.getString(R.string.pc8);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    case 208:
                        if (context2 != null) {
                            str = context2.getString(R.string.q06);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                    default:
                        if (context2 != null) {
                            str = context2.getString(R.string.pao);
                            break;
                        } else {
                            str = null;
                            break;
                        }
                }
                ToastUtils.show(str);
                // The raw code is reported with false, so 203 leads to onSendResult(203, false)
                // after the q05 toast.
                bottomActionAssem.onSendResult(i, false);
                return;
            }
            // -20001 with a null throwable falls through and does nothing at all.
            if (th != null) {
                BottomActionAssem bottomActionAssem = this.bottomActionAssem;
                ErrorToaster.showErrorSafe(bottomActionAssem.getContext(), th);
                // The reported code is the first element of the pair that ErrorPairMapper builds
                // from -1 and the throwable.
                int errorCode = ((Number) ErrorPairMapper.toErrorPair(-1, th).getFirst()).intValue();
                // The block is reported only when both conditions hold: the throwable is an
                // ApiServerException and the mapped code is 4025077.
                if (th instanceof ApiServerException && errorCode == 4025077) {
                    SubscriptionBlockLogger.reportBlock();
                }
                // Failure is reported with the mapped code, not with -20001.
                bottomActionAssem.onSendResult(errorCode, false);
                return;
            }
        }
    }
}
