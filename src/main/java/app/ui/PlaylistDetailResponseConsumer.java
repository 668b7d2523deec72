/*
 * Handles a playlist detail reply. It logs load timing as milliseconds since the start time with
 * reason success and scene detail_page, logs success for the playlist, passes the mix detail with
 * the saved position and callback to the preloader, then syncs the playlist's collected flag into
 * the shared collection state service.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.playlist.ability.IPlaylistCollectionState;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse;
import com.ss.android.ugc.aweme.mix.model.MixStruct;
import com.ss.android.ugc.aweme.state.ability.IState;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistDetailResponseConsumer<T> implements ValueConsumer {
    public final Function1<MixStruct, Unit> callback;
    public final String playlistId;
    public final MixDetailPreloader preloader;
    public final long position;
    /**
     * Wall-clock millis captured before the request; used only to compute duration_ms.
     */
    public final long startTimeMillis;

    public PlaylistDetailResponseConsumer(long j, String str, MixDetailPreloader mixDetailPreloader, long j2, Function1<? super MixStruct, Unit> function1) {
        this.startTimeMillis = j;
        this.playlistId = str;
        this.preloader = mixDetailPreloader;
        this.position = j2;
        this.callback = (Function1<MixStruct, Unit>) function1;
    }

    @Override // app.ui.ValueConsumer
    public final void accept(Object obj) {
        TraceLogger.begin("PlaylistDetailRepository@69c.getPlaylistDetail$response$1");
        MixDetailResponse mixDetailResponse2 = (MixDetailResponse) obj;
        PlaylistLaunchTracker playlistLaunchTracker = PlaylistLaunchTracker.INSTANCE;
        // Example: a start of 1000 ms and a reply at 1350 ms logs duration_ms "350".
        Map mapOfPairs = MapUtilsKt.mapOfPairs(new Pair("duration_ms", String.valueOf(System.currentTimeMillis() - this.startTimeMillis)), new Pair("reason", "success"), new Pair("scene", "detail_page"));
        playlistLaunchTracker.getClass();
        PlaylistLaunchTracker.logDetailLoad(mapOfPairs);
        PlaylistLogger.INSTANCE.logLoadDetail(this.playlistId, "success");
        // The callback is handed to the preloader rather than called here.
        this.preloader.onMixDetailLoaded(mixDetailResponse2.mixDetail, this.position, this.callback);
        ((IState<Boolean>) ServiceManager.get().getService(IPlaylistCollectionState.class)).syncState(this.playlistId, mixDetailResponse2.isCollected, false);
        TraceLogger.end("PlaylistDetailRepository@69c.getPlaylistDetail$response$1");
    }
}
