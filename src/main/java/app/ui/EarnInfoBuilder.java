/*
 * Builder type linked to EarnInfo through the Message generic parameters and returned by
 * EarnInfo.newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EarnInfoBuilder extends Message.Builder<EarnInfo, EarnInfoBuilder> {
        public EarnInfoBuilder() {
        super();
    }

    @Override
    public EarnInfo build() {
        return null;
    }

}
