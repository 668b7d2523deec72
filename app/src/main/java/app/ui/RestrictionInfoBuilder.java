package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of RestrictionInfo; it declares no fields, so build() makes an empty RestrictionInfo.
 */
public final class RestrictionInfoBuilder extends Message.Builder<RestrictionInfo, RestrictionInfoBuilder> {
    @Override
    public RestrictionInfo build() {
        return new RestrictionInfo();
    }
}
