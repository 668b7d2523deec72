/*
 * Handles playback-position events for a CLACaptionAssemV2. When a OneShot's position equals the
 * current item's currentPosition and SettingHolderR2 is enabled, it posts a
 * CaptionPlaybackRunnable for that item's Aweme to the caption container. A null event, item or
 * Aweme ends the call with no effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionPlaybackPositionHandler extends LambdaBase implements Function2 {

    public CaptionPlaybackPositionHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object target, Object value) {
        CLACaptionAssemV2 assembler = (CLACaptionAssemV2) target;
        OneShot event = (OneShot) value;
        if (event != null) {
            // event.value must be a Number. For example, an event holding 3000 proceeds only if
            // the item's currentPosition is also 3000.
            int position = ((Number) event.value).intValue();
            VideoItemParams item = (VideoItemParams) assembler.getClaCaptionVM2().getItem();
            if (item != null) {
                Aweme aweme = item.getAweme();
                if (aweme != null) {
                    // The item is fetched a second time for the position check, while the Aweme
                    // passed on comes from the first fetch.
                    VideoItemParams currentItem = (VideoItemParams) assembler.getClaCaptionVM2().getItem();
                    if (currentItem != null && position == currentItem.currentPosition && SettingHolderR2.isEnabled()) {
                        ViewUtils5.post(assembler.getCaptionHelper().getContainerView(), new CaptionPlaybackRunnable(assembler, aweme));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
