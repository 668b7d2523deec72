/*
 * Builder type for MemeVideoRegMessage; build() returns a new instance whose meme_video_reg is
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MemeVideoRegBuilder extends Message.Builder<MemeVideoRegMessage, MemeVideoRegBuilder> {
    @Override
    public MemeVideoRegMessage build() {
        return new MemeVideoRegMessage();
    }
}
