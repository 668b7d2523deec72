/*
 * Refreshes a cover assem's state from its current item. When FeatureGate40 is off, or the signal
 * is non-null, it reads the base view model's item and, if one exists, submits an
 * ItemSyncStateAcceptor to setState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.BaseMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicBaseVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicCoverStateUpdater extends LambdaBase implements Function2 {
    public MusicCoverStateUpdater() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        BaseMusicCoverAssem target = (BaseMusicCoverAssem) arg0;

        if (!FeatureGate40.isEnabled() || arg1 != null) {
            VideoMusicBaseVM vm = target.getBaseVM();
            final var item = (VideoItemParams) vm.getItem();
            // No item means no state update; the cast above assumes any item present is a
            // VideoItemParams.
            if (item != null) {
                vm.setState(new ItemSyncStateAcceptor(vm, item));
            }
        }

        return Unit.INSTANCE;
    }
}
