/*
 * Checks whether a video item's search extra params list a given coin hint scene under the key
 * show_coin_hint_scenes.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import java.util.HashMap;

import kotlin.text.a0;

public final class CoinHintChecker {

    public static boolean hasCoinHintScene(Aweme aweme, String scene) {
        // A null item answers false at once, without reading any params.
        if (aweme == null) {
            return false;
        }
        HashMap<String, String> extra = AwemeBizExtKt.getSearchExtraParams(aweme);
        // Missing params or a missing key leave the scene list as an empty string.
        String hintScenes = "";
        if (extra != null) {
            String value = extra.get("show_coin_hint_scenes");
            if (value != null) {
                hintScenes = value;
            }
        }
        // The scene test is handed to a Kotlin text helper, called with false as its third
        // argument.
        return a0.LJJIIJZLJL(hintScenes, scene, false);
    }
}
