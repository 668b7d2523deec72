package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AppleMusicHolder; build() makes an empty AppleMusicHolder.
 */
public final class AppleMusicHolderBuilder
        extends Message.Builder<AppleMusicHolder, AppleMusicHolderBuilder> {
    @Override
    public AppleMusicHolder build() {
        return new AppleMusicHolder();
    }
}
