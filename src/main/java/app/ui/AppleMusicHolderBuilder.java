package app.ui;

import com.squareup.wire.Message;

/**
 * Declares nothing itself; it only fills the message's generic builder type parameter.
 */
public final class AppleMusicHolderBuilder
        extends Message.Builder<AppleMusicHolder, AppleMusicHolderBuilder> {
}
