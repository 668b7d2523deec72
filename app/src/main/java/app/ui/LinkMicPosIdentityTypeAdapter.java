/*
 * Wire enum adapter decoding an integer into LinkMicPosIdentityType by delegating to its
 * fromValue, so numbers outside 0 to 3 give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicPosIdentityTypeAdapter extends EnumAdapter {
    public LinkMicPosIdentityTypeAdapter() {
        super(LinkMicPosIdentityType.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return LinkMicPosIdentityType.fromValue(i);
    }
}
