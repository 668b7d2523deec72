/*
 * Reports podcast availability for the skylight: true only when the merge-live flag is on and the
 * preview player returns podcast data.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.jvm.functions.Function0;

import webcast.api.room.LivePodcastResponse;

    public final class LiveSkylightPodcastAvailable extends LambdaBase
        implements Function0 {
        public LiveSkylightPodcastAvailable() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
            LivePreviewPlayer player;
            LivePodcastResponse.ResponseData data;
            // A missing service or player leaves data null, so the result is false. Otherwise
            // getPodcastData runs with the podcast request flag, even when the merge-live flag
            // later turns out to be off.
            if (service != null && (player = service.getLivePreviewPlayer()) != null) {
                data = player.getPodcastData(
                    (Boolean) PodcastRequestFlagHolder.podcastRequestFlag.getValue());
            } else {
                data = null;
            }

            return LiveSkylightUnfoldGate.isTtStoryFypSkylightCreateMergeLive()
                && data != null;
        }
    }
