/*
 * Builds a TTPlayerWrapper and attaches a TTPlayerClient created from that wrapper and the public
 * context field. Any Throwable thrown during creation is logged, sets hasError and is appended to
 * errorMessage. The wrapper is returned either way, with its client left null on failure.
 */
package app.ui;

import android.content.Context;

import com.ss.ttm.player.TTPlayerClient;

public final class PlayerClientFactory {
    public Context context;

    public final TTPlayerWrapper createPlayer() {
        TTPlayerWrapper player = new TTPlayerWrapper();
        try {
            TTPlayerClient VideoPlayerClient = TTPlayerClient.create(player, context);

            player.client = VideoPlayerClient;
        } catch (Throwable t) {
            EngineLogger.logError("MediaPlayerWrapper", t.toString());
            player.hasError = true;

            String detail = StringBuilderPool.build(StringBuilderPool.newBuilder().append(t).append(";"));
            player.errorMessage = StringBuilderPool.build(StringBuilderPool.newBuilder().append(player.errorMessage).append((Object) detail));
        }

        // hasError starts false, so this runs only after the catch. The message then reads
        // "<throwable>;,sHasLoadPlayerClass:" followed by PlayerClassLoader.hasLoadedClass.
        if (player.hasError) {
            String detail = ",sHasLoadPlayerClass:" + PlayerClassLoader.hasLoadedClass;
            player.errorMessage = StringBuilderPool.build(StringBuilderPool.newBuilder().append(player.errorMessage).append((Object) detail));
        }

        return player;
    }
}
