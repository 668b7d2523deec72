package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for SyncStatus; build() makes an empty SyncStatus.
 */
public final class SyncStatusBuilder extends Message.Builder<SyncStatus, SyncStatusBuilder> {
    @Override
    public SyncStatus build() {
        return new SyncStatus();
    }
}
