/*
 * Holds a fixed list of twelve AI scenario identifier strings as one static constant, built once
 * when the class loads.
 */
package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AigcSceneWhitelist {

    public static final List<String> aiScenarioIds = CollectionsKt.listOf(new String[]{"tiktok_prop", "tiktok_effect", "tiktok_vc_audio", "tiktok_tts_audio", "tts_instant_clone", "tiktok_ai_live_photo", "tiktok_creation_ai_chat", "tiktok_ai_self", "tiktok_ep_ai_create", "creator_search_insights", "tiktok_ai_theater", "tiktok_ai_text_image"});
}
