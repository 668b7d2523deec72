/*
 * Maps fixed string keys to Android string resource ids, so code that holds only a key can fetch
 * the matching text through a resource lookup. The map is filled once, in the static initializer,
 * when the class is first used, and it is published through one static field. There are no
 * methods, so callers read resIdByKey directly. Most keys join a feature name to a state such as
 * ongoing, finish_setting or finished, but not every feature has every state.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class StringResourceByKeyMap {
    /**
     * Holds boxed R.string ids keyed by the strings below. A get with a key that is never put,
     * such as "sound_effect_finished", returns null. Unboxing that null into an int throws
     * NullPointerException, so callers must check the result first.
     */
    public static final HashMap<String, Integer> resIdByKey;

    static {
        // The map is built in a local and assigned to the field only after every put. Class
        // initialization finishes before any other thread can read a static field, so no reader
        // sees a partly filled map. A repeated key in a later put would replace the earlier id
        // rather than add an entry.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("check_mic_camera", R.string.wuo);
        hashMap.put("guest_new_joined", R.string.wuq);
        hashMap.put("guest_kick_out", R.string.wkj);
        hashMap.put("guest_count", R.string.wur);
        hashMap.put("max_guest_count_reached", R.string.wup);
        hashMap.put("layout_finish_setting", R.string.wud);
        hashMap.put("layout_ongoing", R.string.wuc);
        hashMap.put("expand_ongoing", R.string.wu5);
        hashMap.put("expand_finished", R.string.wu6);
        // Countdown keys differ by suffix (_one, _all) and by the for_all prefix, and each form
        // has its own id. A caller must build the exact suffix before the lookup, because nothing
        // here falls back from one form to another.
        hashMap.put("countdown_ongoing_one", R.string.wtt);
        hashMap.put("countdown_finished_one", R.string.wtr);
        hashMap.put("countdown_finished_all", R.string.wtq);
        hashMap.put("countdown_for_all_ongoing", R.string.wto);
        hashMap.put("countdown_for_all_reach_goal_one", R.string.wtm);
        hashMap.put("countdown_for_all_finished", R.string.wtn);
        hashMap.put("guest_showdown_ongoing", R.string.wu_);
        hashMap.put("guest_showdown_publishing", R.string.wub);
        hashMap.put("guest_showdown_finished", R.string.wu9);
        hashMap.put("liveshow_ongoing", R.string.wul);
        hashMap.put("liveshow_change_user", R.string.wun);
        hashMap.put("liveshow_finished", R.string.wuk);
        // Shared with the "boards_*" keys below
        Integer noticeboardOngoingRes = R.string.wv5;
        hashMap.put("noticeboard_ongoing", noticeboardOngoingRes);
        hashMap.put("noticeboard_finish_setting", R.string.wv7);
        Integer noticeboardFinishedRes = R.string.wv6;
        hashMap.put("noticeboard_finished", noticeboardFinishedRes);
        hashMap.put("wallpaper_ongoing", R.string.ww3);
        hashMap.put("wallpaper_finish_setting", R.string.ww5);
        hashMap.put("wallpaper_finished", R.string.ww4);
        hashMap.put("priority_gift_ongoing", R.string.wvo);
        hashMap.put("priority_gift_finished", R.string.wvn);
        hashMap.put("cohost_ongoing", R.string.wtf);
        hashMap.put("cohost_finished", R.string.wte);
        hashMap.put("cohost_count", R.string.wtg);
        hashMap.put("catch_beans_finished", R.string.wuu);
        hashMap.put("catch_beans_ongoing", R.string.wuv);
        hashMap.put("match_finished", R.string.wwn);
        hashMap.put("match_ongoing", R.string.wuw);
        hashMap.put("take_the_stage_finished", R.string.wux);
        hashMap.put("take_the_stage_ongoing", R.string.wuy);
        hashMap.put("enhance_ongoing", R.string.wu3);
        hashMap.put("enhance_finish_setting", R.string.wu4);
        hashMap.put("enhance_finished", R.string.wu2);
        hashMap.put("effects_ongoing", R.string.wtz);
        hashMap.put("effects_finish_setting", R.string.wu0);
        hashMap.put("effects_finished", R.string.wu1);
        hashMap.put("sticker_ongoing", R.string.wvv);
        hashMap.put("sticker_finish_setting", R.string.wvu);
        hashMap.put("sticker_finished", R.string.wvw);
        hashMap.put("music_ongoing", R.string.wv1);
        hashMap.put("music_finish_setting", R.string.wuz);
        hashMap.put("music_finished", R.string.wv0);
        hashMap.put("voice_effect_ongoing", R.string.ww0);
        hashMap.put("voice_effect_finish_setting", R.string.ww2);
        hashMap.put("voice_effect_finished", R.string.ww1);
        hashMap.put("sound_effect_ongoing", R.string.wvt);
        hashMap.put("background_ongoing", R.string.wtc);
        hashMap.put("background_finish_setting", R.string.wtb);
        hashMap.put("background_finished", R.string.wtd);
        hashMap.put("live_goal_ongoing", R.string.wui);
        // Live goal keys have two achieved forms and a deleted state, so the feature_state pattern
        // does not hold for every feature.
        hashMap.put("live_goal_achieved_one", R.string.wuh);
        hashMap.put("live_goal_achieved_all", R.string.wug);
        hashMap.put("live_goal_deleted", R.string.wuj);
        hashMap.put("goody_bag_ongoing", R.string.wu8);
        hashMap.put("goody_bag_finished", R.string.wu7);
        hashMap.put("treasure_box_ongoing", R.string.wvz);
        hashMap.put("treasure_box_finished_one", R.string.wvy);
        hashMap.put("treasure_box_finished_all", R.string.wvx);
        hashMap.put("quick_poll_ongoing", R.string.wvk);
        hashMap.put("quick_poll_finished", R.string.wvj);
        hashMap.put("text_poll_ongoing", R.string.wvm);
        hashMap.put("text_poll_finished", R.string.wvl);
        hashMap.put("gift_poll_ongoing", R.string.wvi);
        hashMap.put("gift_poll_finished", R.string.wvh);
        hashMap.put("lightning_qa_ongoing", R.string.wuf);
        hashMap.put("lightning_qa_finished", R.string.wue);
        hashMap.put("draw_guess_ongoing", R.string.wty);
        hashMap.put("draw_guess_finished", R.string.wtx);
        hashMap.put("ai_wallpaper_ongoing", R.string.wt8);
        hashMap.put("ai_wallpaper_finished", R.string.wt7);
        // Reuses the two noticeboard ids held in locals, so "boards_ongoing" and
        // "noticeboard_ongoing" resolve to the same id, and so do the two finished keys. Changing
        // one of those locals changes both keys together. "noticeboard_finish_setting" has no
        // boards counterpart, so a lookup of "boards_finish_setting" returns null.
        hashMap.put("boards_ongoing", noticeboardOngoingRes);
        hashMap.put("boards_finished", noticeboardFinishedRes);
        hashMap.put("queue_ongoing", R.string.wvq);
        hashMap.put("queue_finished", R.string.wvp);
        hashMap.put("header_ongoing", R.string.wl0);
        hashMap.put("header_finish_setting", R.string.wkz);
        hashMap.put("header_finished", R.string.wl2);
        hashMap.put("share_panel_open", R.string.wl3);
        hashMap.put("live_shared", R.string.wl1);
        hashMap.put("cover_ongoing", R.string.wky);
        hashMap.put("title_ongoing", R.string.wl5);
        // "never" and "countdown_check" do not follow the feature_state pattern, and they match
        // only these exact strings.
        hashMap.put("never", R.string.wtl);
        hashMap.put("countdown_check", R.string.wt6);
        // The field is final, so this single assignment fixes which map every later reader sees.
        resIdByKey = hashMap;
    }
}
