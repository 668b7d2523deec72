/*
 * Channel-load callback that feeds effect categories into a MultiGuestEffectManager. When loading
 * starts, it sets a Boolean LiveData on the view model to true. When a response arrives, it maps
 * all category effects on an I/O scheduler, collects them, and delivers the result on the main
 * thread to a consumer bound to the manager. The resulting subscription is added to the manager's
 * subscription bag.
 */
package app.ui;

import Y.LiveCallbackConsumer2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.AbsMultiGuestEffectViewModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public final class EffectCategoryLoader implements EffectChannelCallback {

    public final MultiGuestEffectManager viewModelHolder;

    public EffectCategoryLoader(MultiGuestEffectManager multiGuestEffectManager) {
        this.viewModelHolder = multiGuestEffectManager;
    }

    @Override
    public final void onChannelLoaded(EffectChannelResponse effectChannelResponse) {
        if (effectChannelResponse != null) {
            MultiGuestEffectManager manager = this.viewModelHolder;
            // A null response is ignored. Mapping and collection run off the main thread, results
            // are observed on the main thread, and errors go to the default error consumer.
            StreamSubscription subscription = EffectStream.of(effectChannelResponse.getAllCategoryEffects())
                    .map(CategoryEffectsMapper.INSTANCE)
                    .collectAll()
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainSchedulers.main())
                    .subscribe(new LiveCallbackConsumer2(manager, 108), DefaultErrorConsumer.INSTANCE);
            ((SubscriptionBag) manager.subscriptionScope.subscriptions.getValue()).add(subscription);
        }
    }

    @Override
    public final void onLoadStarted() {
        AbsMultiGuestEffectViewModel vm = this.viewModelHolder.viewModel;
        if (vm != null) {
            // Either a null view model or a null LiveData skips the update; setValue must run on
            // the main thread under LiveData rules.
            LiveData value = (LiveData) vm.effectLiveDataF.getValue();
            if (value != null) {
                ((MutableLiveData) value).setValue(Boolean.TRUE);
            }
        }
    }
}
