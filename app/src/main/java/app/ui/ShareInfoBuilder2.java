/*
 * Wire builder type paired with ShareInfo3 through Message's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShareInfoBuilder2
extends Message.Builder<ShareInfo3, ShareInfoBuilder2> {

    @Override
    public ShareInfo3 build() {
        return null;
    }

}
