/*
 * Builder for CoverInfo2; build returns a new all-null message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CoverInfoBuilder extends Message.Builder<CoverInfo2, CoverInfoBuilder> {
    public final CoverInfo2 build() {
        return new CoverInfo2();
    }
}
