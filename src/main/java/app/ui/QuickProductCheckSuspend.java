/*
 * Coroutine body that acts on a quick-product check response for a decoration entrance slot. When
 * the data says available, it switches the slot to CAPTURE, shows and animates the countdown view,
 * flags the broadcast state as counting down, starts a countdown timer and launches
 * QuickProductCaptureSuspend. Otherwise it toasts the block reason, or a resource string, on the
 * slot's activity. invoke runs a fresh copy with the same response and slot.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.slot.IFrameSlot;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.QuickProductCheck;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.network.BaseResponse;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

//
//  (Kotlin) com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.quickproduct.QuickProductSlot.onCreate
//
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.quickproduct.QuickProductSlot$onCreate$3$2$1", f = "QuickProductSlot.kt", l = {}, m = "invokeSuspend")
public final class QuickProductCheckSuspend extends SuspendLambda implements Function2
{
	public final BaseResponse<QuickProductCheck> response;

	public final DecorationEntranceSlot slot;

	@Override
	public final Object invokeSuspend(Object result)
	{
		TraceSection.begin("QuickProductSlot@467f.onCreate$3$2$1");
		CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
		BaseResponse<QuickProductCheck> checkResponse = this.response;
		QuickProductCheck checkResult;
		if (checkResponse != null)
		{
			checkResult = checkResponse.getData();
		}
		else
		{
			checkResult = null;
		}
		boolean available;
		// A null response, null data or available=false all count as unavailable and lead to the
		// toast branch.
		if (checkResult != null && checkResult.available) {
			available = true;
        } else {
			available = false;
        }
		if (available)
		{
			DecorationEntranceSlot slot = this.slot;

			slot.updateVisibility(QuickProductEntranceState.CAPTURE);
			CountDownView countDown = slot.countDownView;
			if (countDown == null) {
				countDown = null;
            }
			// The old visibility is read before setting 0 (View.VISIBLE), so
			// VisibilityAnimator.animate receives both the previous and the new value.
			int visibility = countDown.getVisibility();
			countDown.setVisibility(0);
			VisibilityAnimator.animate(visibility, 0, countDown);
			ServiceManager.get().getService(ILiveOuterService.class).getBroadcastState().setCountingDown(true);
			// The timer length comes from the view's countDownSeconds as it stands at this moment.
			long countDownSeconds = countDown.countDownSeconds;
			new MultiActionCountDownTimer(countDown, countDownSeconds, 1).start();
			IFrameSlot.SlotViewModel model = slot.viewModel;
			// The dispatcher comes from slot.sizeLazy. The job runs in the slot view model's
			// viewModelScope, so clearing that model cancels it.
			CoroutineLauncher4.launch(ViewModelKt.getViewModelScope((model == null ? null : model)), (BackgroundDispatcher)slot.sizeLazy.getValue(), null, new QuickProductCaptureSuspend(null), 2);
		}
		else
		{
			DecorationEntranceSlot slot = this.slot;
			Activity activity = ActivityResolver2.findActivity(slot.context);
			// If no activity can be resolved from the slot context, no toast is shown.
			if (activity != null)
			{
                BaseResponse<QuickProductCheck> latestResponse = this.response;

				ToastBuilder3 toast = new ToastBuilder3(activity);
				String blockReason = null;

                QuickProductCheck checkData;
				if (latestResponse != null && (checkData = latestResponse.getData()) != null) {
					blockReason = checkData.blockReason;
                }

				// A reason that passes isNotEmpty is shown as received; otherwise the slot's
				// R.string.kig text is shown instead.
				if (StringUtils3.isNotEmpty(blockReason))
				{
					if (latestResponse != null)
					{
						blockReason = null;
                        QuickProductCheck reasonData = latestResponse.getData();
                        if (reasonData != null) {
							blockReason = reasonData.blockReason;
                        }
						
					}
				}
				else {
					blockReason = slot.context.getResources().getString(R.string.kig);
                }

				toast.setText(blockReason);
				toast.show();
			}
		}
		Unit unit = Unit.INSTANCE;
		TraceSection.end("QuickProductSlot@467f.onCreate$3$2$1");
		return unit;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		return ((BaseContinuation)(Object)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	public QuickProductCheckSuspend(BaseResponse<QuickProductCheck> response, DecorationEntranceSlot slot, Continuation<? super QuickProductCheckSuspend> completion)
	{
		super(2, (Continuation) completion);
		this.response = response;
		this.slot = slot;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion)
	{
		return (Continuation)new QuickProductCheckSuspend(this.response, this.slot, (Continuation) completion);
	}
}
