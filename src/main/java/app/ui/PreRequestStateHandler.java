/*
 * Callback taking a Boolean that moves a SkylightStoryDataCenter2 through its fetch state. When
 * fetchState.advance(2) returns true, it may start a skylight request, either at once or after a
 * configured delay. Otherwise, if the state is 10, it delivers the cached story data to the
 * consumer, advances to 100 and starts a paged read. Both values of the Boolean lead to the same
 * NoOpFunc read.
 */
package app.ui;

import com.ss.android.ugc.aweme.item.StoryCacheData;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreRequestStateHandler extends LambdaBase implements Function1 {
    public final SkylightStoryDataCenter2 this$0;

    public PreRequestStateHandler(SkylightStoryDataCenter2 skylightStoryDataCenter) {
        super(1);
        this.this$0 = skylightStoryDataCenter;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = (Boolean) obj;
        if (this.this$0.fetchState.advance(2)) {
            if (value) {
                int flag = NoOpFunc.INSTANCE;
            } else {
                if (value) {
                    throw new NoWhenBranchException();
                }
                int flag = NoOpFunc.INSTANCE;
            }
            SkylightStoryDataCenter2 skylightStoryDataCenter = this.this$0;
            // A request needs mix rank enabled, pre-request enabled in the cache config, and a
            // successful advance to 3. The advance is checked last, so the state moves only when
            // both switches are on.
            if (SkylightMixRankConfig.isEnabled() && MixRankCacheConfigHolder.getConfig().enablePreRequest && skylightStoryDataCenter.fetchState.advance(3)) {
                // requestDelayTime is in seconds: 2 becomes 2000 ms and goes to
                // DelayedRequestContinuation, while 0 or a negative value requests at once.
                long millis = TimeUnit.SECONDS.toMillis(MixRankCacheConfigHolder.getConfig().requestDelayTime);
                if (millis <= 0) {
                    skylightStoryDataCenter.requestSkylight();
                } else {
                    CoroutineLauncher6.launch(skylightStoryDataCenter.scope, null, null, new DelayedRequestContinuation(millis, skylightStoryDataCenter, null), 3);
                }
            }
        } else if (this.this$0.fetchState.state == 10) {
            // Reached only when advance(2) fails and the state is exactly 10.
            SkylightStoryDataCenter2 skylightStoryDataCenter2 = this.this$0;
            StoryCacheData storyCacheData = skylightStoryDataCenter2.cacheData;
            int flag = NoOpFunc.INSTANCE;
            StoryConsumer storyConsumer = skylightStoryDataCenter2.storyConsumer;
            // A null consumer skips delivery, but the state still advances to 100 and the paged
            // read still starts.
            if (storyConsumer != null) {
                storyConsumer.accept(storyCacheData);
            }
            skylightStoryDataCenter2.fetchState.advance(100);
            // With a pagedReadHandle already set, startRemainingPagedRead is used; otherwise the
            // static startPagedRead begins one.
            if (skylightStoryDataCenter2.pagedReadHandle != null) {
                skylightStoryDataCenter2.startRemainingPagedRead();
            } else {
                SkylightStoryDataCenter2.startPagedRead(skylightStoryDataCenter2);
            }
        }
        return Unit.INSTANCE;
    }
}
