/*
 * Builder type linked to JumpInfo through the Message generic parameters and returned by
 * JumpInfo.newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class JumpInfoBuilder extends Message.Builder<JumpInfo, JumpInfoBuilder> {
        public JumpInfoBuilder() {
        super();
    }

    @Override
    public JumpInfo build() {
        return null;
    }

}
