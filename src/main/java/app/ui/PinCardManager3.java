/*
 * Implements PinCardApi by calling SubscribeApi streams, moving work between threads with
 * IoMainSchedulerTransformer, and sending results to consumers that call the CallbackPair. Every
 * subscription is added to a DisposableBag taken from lazyState. An instance is registered into a
 * DataChannel under the PinCardApi key and removed with unregisterFrom. pin either calls
 * readyToPin directly or first posts a card check event whose PinResultAction carries the request
 * and callback.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.pincard.PinCardCheckRequestEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import webcast.api.sub.GetModeratorPinInfoRequest;
import webcast.api.sub.GetModeratorPinInfoResponse;
import webcast.api.sub.SubPinRequest;
import webcast.api.sub.SubPinResponse;
import webcast.api.sub.SubUnPinRequest;
import webcast.api.sub.SubUnPinResponse;

public final class PinCardManager3 implements PinCardApi {
    /**
     * Its resolvedKey value is used as the DisposableBag that collects the subscription of every
     * request made here.
     */
    public final ResourceHolder5 lazyState;
    public final Context context;
    public final boolean useCardCheck;
    public final DataChannel channel;

    /**
     * Removes the PinCardApi entry from the PinCardManager held in the channel under
     * SettingsPayloadState. A null channel or manager makes this a no-op.
     */
    public static final void unregisterFrom(DataChannel dataChannel) {
        if (dataChannel != null) {
            PinCardManager manager = (PinCardManager) dataChannel.cd0(SettingsPayloadState.class);
            if (manager != null) {
                ((ConcurrentHashMap) manager.components).remove(PinCardApi.class);
            }
        }
    }

    public void registerTo(Context context, DataChannel dataChannel) {
        // With a null channel nothing is registered, so PinCardApi cannot be looked up through it.
        if (dataChannel != null) {

            ChannelComponentUtil.registerComponent(dataChannel, PinCardApi.class, this, false);

        }
    }

    /**
     * Sends the pin request without any card check. pin calls it directly when useCardCheck is
     * false.
     */
    public void readyToPin(SubPinRequest request, CallbackPair<SubPinResponse> callback) {

        ServiceLocator12 locator = ServiceLocator12.getInstance();

        SubscribeApi api = (SubscribeApi) locator.resolve(SubscribeApi.class);


        // A failure also shows an error in this manager's context, because PinErrorConsumer
        // receives this instance.
        Disposable disposable = api.pinExplainCard(request.roomId, request.pinId, request.type, request.secAnchorId)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(new PinResponseConsumer<>(callback), new PinErrorConsumer<SubPinResponse>(callback, this));
        ((DisposableBag) this.lazyState.resolvedKey.getValue()).add(disposable);
    }

    @Override
    public void unpin(SubUnPinRequest request, CallbackPair<SubUnPinResponse> callback) {

        ServiceLocator12 locator = ServiceLocator12.getInstance();

        SubscribeApi api = (SubscribeApi) locator.resolve(SubscribeApi.class);


        // The unpin error consumer also receives this manager.
        Disposable disposable = api.unpinExplainCard(request.roomId, request.unpinId, request.type, request.secAnchorId)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(new UnpinResponseConsumer<SubUnPinResponse>(callback), new UnpinErrorConsumer2<SubUnPinResponse>(callback, this));
        ((DisposableBag) this.lazyState.resolvedKey.getValue()).add(disposable);
    }

    @Override
    public void checkModeratorPinInfo(GetModeratorPinInfoRequest request, CallbackPair<GetModeratorPinInfoResponse.Data> callback) {

        ServiceLocator12 locator = ServiceLocator12.getInstance();

        SubscribeApi api = (SubscribeApi) locator.resolve(SubscribeApi.class);

        // Moderator info failures go only to onError, since no manager is passed to the error
        // consumer.
        Disposable disposable = api.getModeratorPinInfo(request.secAnchorId, request.roomId)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(new ModeratorPinInfoResponseConsumer<GetModeratorPinInfoResponse.Data>(callback), new ModeratorPinInfoErrorConsumer<GetModeratorPinInfoResponse.Data>(callback));
        ((DisposableBag) this.lazyState.resolvedKey.getValue()).add(disposable);
    }

    @Override
    public void pin(SubPinRequest request, CallbackPair<SubPinResponse> callback) {

        // With card check on but no channel, neither the request nor the callback ever runs.
        if (this.useCardCheck) {
            DataChannel DataChannel = this.channel;
            if (DataChannel != null) {
                // The check event gets a fresh empty LinkedHashMap and the request type.
                // PinResultAction wraps this manager, the request and the callback.
                DataChannel.Py0(PinCardCheckRequestEvent.class, new PinCardCheckParams(new LinkedHashMap<>(), request.type, new PinResultAction(this, request, callback)));
            }
        } else {
            this.readyToPin(request, callback);
        }
    }

    public PinCardManager3(Context context, DataChannel channel, boolean useCardCheck) {

        // Each manager builds its own holder, so every instance has a separate bag of
        // subscriptions.
        this.lazyState = new ResourceHolder5();

        this.context = context;
        this.useCardCheck = useCardCheck;
        this.channel = channel;
    }
}
