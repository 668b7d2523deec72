/*
 * Builds the request parameters for a music collection page from a user id, cursor, page size and
 * scene.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class MusicCollectionRequests {
    public static RavenRequestParam buildMusicCollectionParams(int count, String toUid, String cursor, String scene) {
        // count is sent as decimal text, so 20 becomes "20". sound_page_scene and style are fixed,
        // and scene is also passed as the RavenRequestParam's first argument.
        Map mutableMapOf = MapUtils5.mutableMapOf(
            new Pair("to_uid", toUid),
            new Pair("cursor", cursor),
            new Pair("count", String.valueOf(count)),
            new Pair("scene", scene),
            new Pair("sound_page_scene", "0"),
            new Pair("style", "1")
        );
        return new RavenRequestParam(scene, mutableMapOf);
    }
}
