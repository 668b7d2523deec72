/*
 * Holds helpers for the add-yours sticker: a flag check and a string-resource choice that share
 * one condition, a show-event reporter, and a filter that drops incomplete stickers of type 88
 * from an interact sticker list.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getFollowStatus
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tiktok.lite.R

object AddYoursStickerUtils {
    @JvmStatic
    fun isAddYoursEnabled(z: Boolean): Boolean {
        // True only when LazyStaticFlagGate is off and z is true; stringRes below branches on the
        // same condition.
        return !LazyStaticFlagGate.isEnabled() && z
    }


    @JvmStatic
    fun reportShow(
        struct: AddYoursStickerStruct,
        aweme: Aweme?,
        l: StickerContext2?
    ) {
        // Aweme-derived fields become null when aweme is null, while sticker fields fall back to
        // an empty string; is_invited is 1 only for an explicit true, so false and null both give
        // 0.
        val f = ParamsBuilder()
        f.putString("group_id", if (aweme != null) aweme!!.groupId else null);
        f.putString("author_id", if (aweme != null) getAuthorUid(aweme!!) else null);
        f.putString(
            "enter_from",
            l?.enterFromInfo?.enterFrom
        );
        f.putObject(if (aweme != null) aweme!!.getAwemeType() else null, "aweme_type");
        f.putObject(if (aweme != null) getFollowStatus(aweme!!) else null, "follow_status");
        f.putObject(
            if (struct.getTopicId() != null) struct.getTopicId() else "",
            "add_yours_id"
        );
        f.putString(
            "add_yours_title",
            if (struct.getText() != null) struct.getText() else ""
        );
        f.putInt(if (struct.getViewerInvited() == true) 1 else 0, "is_invited")
        f.putObject(
            if (struct.getVideoCount() != null) struct.getVideoCount() else "",
            "video_cnt"
        );
        EventTracker43.trackEventAll("add_yours_sticker_show", f.params)
    }


    @JvmStatic
    fun filterStickers(list: List<InteractStickerStruct?>?): List<InteractStickerStruct> {
        val list1 = ArrayList<InteractStickerStruct>()
        // The list must be non-null and hold no null entries, since the !! and the cast throw
        // otherwise.
        var friendly_star = list!!.iterator()
        while (friendly_star!!.hasNext()) {
            val st = (friendly_star.next()) as InteractStickerStruct
            // Type 88 entries survive only with AddYoursFeatureGate on and a struct carrying a
            // topic id and non-empty text; e.g. a type 88 entry with text "" is dropped, while
            // every other type is kept in its original order.
            if (st.type == 88) {
                val ays = st.addYoursStickerStruct
                if (!AddYoursFeatureGate.isEnabled() || ays == null || ays!!.topicId == null || ays!!.text == null || ays!!.text.isEmpty()) {
                    continue
                }
            }
            list1.add(st)
        }
        return ArrayList(list1)
    }

    @JvmStatic
    fun stringRes(z: Boolean): Int {
        if (!LazyStaticFlagGate.isEnabled() && z) {
            return R.string.k97;
        }
        return R.string.cd0;
    }
}
