/*
 * Builds a key of the form prefix_bizId_gameId from the query params of a pin-card schema.
 */
package app.ui;

public final class CapsuleKeyBuilder {
    public static String buildKey(String schema) {
        String prefix = "video";
        PageParams5 page = PinCardUriBuilder.buildFromUri(schema);

        String scene = page.getParam("scene");
        // Scene 0 means live, which uses the live prefix and room_id; any other or missing scene
        // uses video and item_id. For example, scene=0, room_id=7 and game_id=3 give live_7_3.
        Integer sceneInt = scene != null ? LongParser.parseIntOrNull(scene) : null;
        int sceneValue = sceneInt != null ? sceneInt.intValue() : -1;
        if (sceneValue == 0) {
            prefix = "live";
        }

        String gameId = page.getParam("game_id");
        String bizId;
        if (sceneValue == 0) {
            bizId = page.getParam("room_id");
            bizId = bizId != null ? bizId : "";
        } else {
            bizId = page.getParam("item_id");
            bizId = bizId != null ? bizId : "";
        }

        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                .append(prefix).append('_')
                .append(bizId).append('_')
                .append(gameId)
        );
    }
}
