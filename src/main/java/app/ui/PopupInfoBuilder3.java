/*
 * Wire builder whose build returns a new PopupInfo7 with its default field values.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopupInfoBuilder3 extends Message.Builder<PopupInfo7, PopupInfoBuilder3> {
    @Override // com.squareup.wire.Message.Builder
    public final PopupInfo7 build() {
        return new PopupInfo7();
    }
}
