/*
 * Strategy item that parses an integer and passes it to the gift service's overload score
 * retriever. The combo-sound downgrade type string serves as the key and as the tag on each
 * reported score, and onApplied fires first when a callback is set.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftOverloadComboSoundStrategy extends StrategyItem {
    public final StrategyCallback3 callback;

    public GiftOverloadComboSoundStrategy(NoopStrategyCallback callback, StrategyManager4 manager) {
        // The same callback is handed to the base class and kept in this class's field for apply.
        super(new IntegerParser(), callback, manager);
        this.callback = callback;
    }

    @Override
    public final String key() {
        return MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_COMBO_SOUND_ENABLE.getType();
    }

    /**
     * Any Number passes validation; a non-Number throws ClassCastException rather than returning
     * false.
     */
    @Override
    public final boolean validate(Object value) {
        ((Number) value).intValue();
        return true;
    }

    @Override
    public final void apply(Object value, DataChannel channel) {
        int scoreInt = ((Number) value).intValue();
        // intValue drops any fraction, so 7.5 becomes 7 before it is reported; getService is
        // called afresh each time.
        if (this.callback != null) {
            MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_COMBO_SOUND_ENABLE.getType();
            String.valueOf(scoreInt);
            this.callback.onApplied();
        }
        ServiceLocator26.getService(IGiftService.class).getOverloadScoreRetriever()
                .reportScore(scoreInt, MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_COMBO_SOUND_ENABLE.getType());
    }
}
