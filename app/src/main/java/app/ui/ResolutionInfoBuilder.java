package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of ResolutionInfo; it declares no fields, so build() makes an empty ResolutionInfo.
 */
public final class ResolutionInfoBuilder extends Message.Builder<ResolutionInfo, ResolutionInfoBuilder> {
    @Override
    public ResolutionInfo build() {
        return new ResolutionInfo();
    }
}
