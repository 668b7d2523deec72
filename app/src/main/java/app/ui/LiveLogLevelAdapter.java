/*
 * Decodes LiveLogLevel for Wire by passing each integer read from the stream to
 * LiveLogLevel.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LiveLogLevelAdapter extends EnumAdapter<LiveLogLevel> {
    public LiveLogLevelAdapter() {
        super(LiveLogLevel.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LiveLogLevel fromValue(int i) {
        return LiveLogLevel.fromValue(i);
    }
}
