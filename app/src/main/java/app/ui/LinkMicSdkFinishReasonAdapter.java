/*
 * Binds LinkMicSdkFinishReason to Wire's EnumAdapter and decodes each number through the enum's
 * own fromValue lookup.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicSdkFinishReasonAdapter extends EnumAdapter {
    public LinkMicSdkFinishReasonAdapter() {
        super(LinkMicSdkFinishReason.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicSdkFinishReason.fromValue(value);
    }
}
