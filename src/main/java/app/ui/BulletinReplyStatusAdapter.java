/*
 * Wire enum adapter for BulletinReplyStatus; decoding a number returns
 * BulletinReplyStatus.fromValue unchanged, null included.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class BulletinReplyStatusAdapter extends EnumAdapter {
    public BulletinReplyStatusAdapter() {
        super(BulletinReplyStatus.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return BulletinReplyStatus.fromValue(value);
    }
}
