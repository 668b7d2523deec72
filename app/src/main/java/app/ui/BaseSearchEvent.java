/*
 * Search analytics event builder whose setters write values into the event's parameters under
 * fixed keys. The self-referencing type parameter lets subclasses keep their own type through the
 * BaseEventObject chain. Setters differ in how they treat absent input: some skip the key, some
 * encode it, some write it as text.
 */
package app.ui;

public class BaseSearchEvent<T extends BaseSearchEvent<T>> extends BaseEventObject<T> {

    public static final int DEFAULT_VALUE = 0;

    public final void setIconType(String iconType) {
        putParam("icon_type", iconType);
    }

    /**
     * String.valueOf on a null Integer yields the text "null", so a null count is written as that
     * string rather than skipped; the other Integer setters behave the same way.
     */
    public final void setWordsNum(Integer num) {
        putParam("words_num", String.valueOf(num));
    }

    public final void setIsVideoAds(Boolean isVideoAds) {
        // Encodes the Boolean as three states: true becomes 1, false becomes 0 and null becomes
        // -1; for example, a null isVideoAds stores -1.
        putInt(isVideoAds != null ? isVideoAds.booleanValue() ? 1 : 0 : -1, "is_video_ads");
    }

    public final void setIsTrafficAds(Boolean isTrafficAds) {
        putInt(isTrafficAds != null ? isTrafficAds.booleanValue() ? 1 : 0 : -1, "is_traffic_ads");
    }

    /**
     * A null tab name leaves the key unset instead of storing empty text; setEnterGroupId follows
     * the same rule.
     */
    public final void setTabName(Object tabName) {
        if (tabName != null) {
            putString("tab_name", tabName.toString());
        }
    }

    public final void setWordsType(String wordsType) {
        putParam("words_type", wordsType);
    }

    public final void setWordsPosition(Integer num) {
        putParam("words_position", String.valueOf(num));
    }

    public final void setGroupPosition(Integer num) {
        putParam("group_position", String.valueOf(num));
    }

    public final void setDocRank(Integer num) {
        putParam("doc_rank", String.valueOf(num));
    }

    public final void setEnterGroupId(Object enterGroupId) {
        if (enterGroupId != null) {
            putString("enter_group_id", enterGroupId.toString());
        }
    }

    public final void setWordState(String wordState) {
        putParam("word_state", wordState);
    }

    public final void setSearchPosition(String searchPosition) {
        putParam("search_position", searchPosition);
    }

    public final void setMiconState(String miconState) {
        putParam("micon_state", miconState);
    }

    public final void setHasCoinEntrance(boolean hasCoinEntrance) {
        // Only true is written, as 1; false leaves the key absent rather than storing 0.
        if (hasCoinEntrance) {
            putInt(1, "has_coin_entrance");
        }
    }

    public BaseSearchEvent(String str) {
        super(str);
    }
}
