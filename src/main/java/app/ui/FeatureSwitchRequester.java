/*
 * Sends a feature-switch request for the current multi-host channel through LinkBattleApi, using
 * the IO/main scheduler transformer. It routes the response to onSuccess and failures to onError
 * through CallbackConsumer6. Each subscription is remembered as lastRequest and also added to the
 * disposable bag, so the bag holds every request started here.
 */
package app.ui;

import Y.CallbackConsumer6;

import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.battle.OperateSwitchResponse;

public final class FeatureSwitchRequester {
    public final DisposableBag disposables = new DisposableBag();
    public Disposable8 lastRequest;

    public final void requestFeatureSwitch(int switchType, int switchValue, Function1<? super ExtraBaseResponse<OperateSwitchResponse.ResponseData>, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // getClass() on the locator instance only null-checks it before the static service lookup.
        ServiceLocator12.getInstance().getClass();
        SubscriptionHandle request = ((LinkBattleApi) ServiceLocator12.getService(LinkBattleApi.class)).featureSwitch(LiveInteractServices.getMultiHostService().getChannelId(), switchType, switchValue).transform(new IoMainSchedulerTransformer<>()).subscribe(new CallbackConsumer6(onSuccess, 235), new CallbackConsumer6(onError, 235));
        this.lastRequest = (Disposable8) request;
        this.disposables.add(request);
    }
}
