/*
 * Response source that, on each subscribe, launches a FetchMuteDurationContinuation on an empty
 * scope with the stored channel and the given emitter.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelObservable<T> implements ResponseSource {
    public final DataChannel channel;

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new FetchMuteDurationContinuation(channel, emitter, null), 3);
    }

    public DataChannelObservable(DataChannel dataChannel) {
        this.channel = dataChannel;
    }
}
