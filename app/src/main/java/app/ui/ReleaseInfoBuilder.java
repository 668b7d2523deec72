package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of ReleaseInfo; it declares no fields, so build() makes an empty ReleaseInfo.
 */
public final class ReleaseInfoBuilder extends Message.Builder<ReleaseInfo, ReleaseInfoBuilder> {
    @Override
    public ReleaseInfo build() {
        return new ReleaseInfo();
    }
}
