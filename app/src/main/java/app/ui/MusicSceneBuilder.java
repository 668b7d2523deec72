/*
 * Builder type that MusicScene's Message base is parameterized with.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MusicSceneBuilder extends Message.Builder<MusicScene, MusicSceneBuilder> {
    @Override
    public MusicScene build() {
        return null;
    }
}
