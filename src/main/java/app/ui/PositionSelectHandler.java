/*
 * Applies a page-selected event to the assem's state only when the event's position equals the
 * current item's position, storing the event through IndexStateUpdater.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.VideoFeedMultiTagAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionSelectHandler
extends Lambda
implements Function2<VideoFeedMultiTagAssem, OneShot<Integer>, Unit> {
    public PositionSelectHandler() {
        super(2);
    }

    @Override
    public final Unit invoke(VideoFeedMultiTagAssem assem, OneShot<Integer> onPageSelected) {
        if (onPageSelected == null) {
            return Unit.INSTANCE;
        }
        VideoItemParams videoItemParams = (VideoItemParams)assem.getTagVM().getItem();
        if (videoItemParams == null) {
            return Unit.INSTANCE;
        }
        // An event value of 3 with currentPosition 3 updates the state, while a value of 2 returns
        // with no change; a null value would throw when unboxed.
        if (onPageSelected.value.intValue() != videoItemParams.currentPosition) {
            return Unit.INSTANCE;
        }
        assem.getTagVM().setState(new IndexStateUpdater(onPageSelected));
        return Unit.INSTANCE;
    }
}
