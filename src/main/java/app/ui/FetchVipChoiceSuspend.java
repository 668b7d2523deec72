/*
 * Coroutine body that runs once the sub-only live info response has arrived, settles which VIP
 * option to show and pushes it into the settings view model's state. When the captured flag is
 * false, the current selection is swapped for a fallback option, which is saved to settings and
 * announced in a toast; otherwise the current selection is kept. Either way, the chosen option
 * travels in a mutable box to the state reducer together with the response. The body does no
 * suspending work and completes in a single pass.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingVM;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.GetSubOnlyLiveInfoResponse;
import webcast.api.sub.VIPSubOnlyLiveSettingInfo;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingVM$fetchVipChoice$1$2$1$5", f = "SubOnlyLiveSettingVM.kt", l = {}, m = "invokeSuspend")
public final class FetchVipChoiceSuspend extends SuspendLambda implements Function2 {
    public final ModelState2 selection;
    public final BooleanHolder isFirstFetch;
    public final VIPSubOnlyLiveSettingInfo info;
    public final SubOnlyLiveSettingVM vm;
    public final GetSubOnlyLiveInfoResponse response;

    public FetchVipChoiceSuspend(ModelState2 selection, BooleanHolder holder, VIPSubOnlyLiveSettingInfo vIPSubOnlyLiveSettingInfo, SubOnlyLiveSettingVM subOnlyLiveSettingVM, GetSubOnlyLiveInfoResponse getSubOnlyLiveInfoResponse, Continuation<? super FetchVipChoiceSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.selection = selection;
        this.isFirstFetch = holder;
        this.info = vIPSubOnlyLiveSettingInfo;
        this.vm = subOnlyLiveSettingVM;
        this.response = getSubOnlyLiveInfoResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchVipChoiceSuspend(this.selection, this.isFirstFetch, this.info, this.vm, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        TraceLogger.begin("SubOnlyLiveSettingVM@cde9.fetchVipChoice$1$2$1$5");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ValueBox holder = new ValueBox();
        ModelState2 current = this.selection;
        holder.element = current;
        if (!this.isFirstFetch.element) {
            // Replace the selection with a default one and persist it
            int i2 = 1;
            // The type stays 1 only when the current type is 0 and the plan category list has 0 or
            // 1 entries; otherwise the current type is kept. For example, type 0 with one plan
            // gives 1, type 0 with three plans gives 0, and type 2 gives 2.
            if (current.thresholdType != 0 || (i = this.info.planCategoryList.size()) < 0 || i >= 2) {
                i2 = this.selection.thresholdType;
            }
            ModelState2 fallback = new ModelState2(i2, 0, this.info.monthCategoryList.size(), 0, 0, DisplayUtils3.getString(com.ss.android.ugc.tiktok.lite.R.string.xyw));
            holder.element = fallback;
            SettingsHolder4.vipSelectedOption.save(ModelStateFactory.toMap(fallback));
            // The toast is formatted with the display text of the selection that was replaced, not
            // with the fallback's text.
            ToastUtils.show(DisplayUtils3.formatString(com.ss.android.ugc.tiktok.lite.R.string.xyn, this.selection.displayText));
        }
        // The reducer gets the box, so it sees whichever option ended up in it, the original or
        // the fallback.
        this.vm.setState(new VipChoiceFromResponseLambda(this.response, holder));
        Unit arg = Unit.INSTANCE;
        TraceLogger.end("SubOnlyLiveSettingVM@cde9.fetchVipChoice$1$2$1$5");
        return arg;
    }
}
