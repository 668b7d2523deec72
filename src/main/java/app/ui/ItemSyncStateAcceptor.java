/*
 * State function that captures a view model and item parameters. For each current MusicItemState
 * it returns whatever vm.itemSync2StateAccept builds from that state and the captured item.
 * MusicCoverStateUpdater hands it to setState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicBaseVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function1;

public final class ItemSyncStateAcceptor extends LambdaBase implements Function1 {
    public final VideoMusicBaseVM vm;

    /**
     * Captured when the function is built, so a later change to the view model's item has no
     * effect on it.
     */
    public final VideoItemParams params;

    @Override
    public final Object invoke(Object receiver) {
        MusicItemState it = (MusicItemState) receiver;
        return this.vm.itemSync2StateAccept(it, this.params);
    }

    public ItemSyncStateAcceptor(VideoMusicBaseVM vm, VideoItemParams params) {
        super(1);
        this.vm = vm;
        this.params = params;
    }
}
