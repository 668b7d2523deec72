/*
 * Wire builder type paired with PoiStatus through Message's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PoiStatusBuilder
extends Message.Builder<PoiStatus, PoiStatusBuilder> {

    @Override
    public PoiStatus build() {
        return null;
    }

}
