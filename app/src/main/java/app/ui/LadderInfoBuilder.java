package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of LadderInfo; it declares no fields, so build() makes an empty LadderInfo.
 */
public final class LadderInfoBuilder extends Message.Builder<LadderInfo, LadderInfoBuilder> {
    @Override
    public LadderInfo build() {
        return new LadderInfo();
    }
}
