/*
 * Wire builder type named in PhoneInfo2's generic signature; build() returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PhoneInfoBuilder extends Message.Builder<PhoneInfo2, PhoneInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final PhoneInfo2 build() {
        return null;
    }
}
