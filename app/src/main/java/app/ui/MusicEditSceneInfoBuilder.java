/*
 * Stateless builder whose build() returns a new MusicEditSceneInfo with both fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MusicEditSceneInfoBuilder extends Message.Builder<MusicEditSceneInfo, MusicEditSceneInfoBuilder> {
    @Override
    public MusicEditSceneInfo build() {
        return new MusicEditSceneInfo();
    }
}
