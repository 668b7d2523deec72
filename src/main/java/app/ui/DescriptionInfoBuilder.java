/*
 * Wire builder type paired with DescriptionInfo through Message's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DescriptionInfoBuilder
extends Message.Builder<DescriptionInfo, DescriptionInfoBuilder> {

    @Override
    public DescriptionInfo build() {
        return null;
    }

}
