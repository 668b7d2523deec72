package app.ui;

public class BaseSearchEvent<T extends BaseSearchEvent<T>> extends BaseEventObject<T> {

    public static final int DEFAULT_VALUE = 0;

    public final void setIconType(String str) {
        putParam("icon_type", str);
    }

    public final void setWordsNum(Integer num) {
        // A null count is sent as the text "null", because String.valueOf is used.
        putParam("words_num", String.valueOf(num));
    }

    public final void setIsVideoAds(Boolean bool) {
        // Tri-state value: true gives 1, false gives 0, and null gives -1.
        putInt(bool != null ? bool.booleanValue() ? 1 : 0 : -1, "is_video_ads");
    }

    public final void setIsTrafficAds(Boolean bool) {
        // Same encoding: 1, 0, or -1 when the value is null.
        putInt(bool != null ? bool.booleanValue() ? 1 : 0 : -1, "is_traffic_ads");
    }

    public final void setTabName(Object obj) {
        // A null value skips the parameter entirely instead of storing anything.
        if (obj != null) {
            putString("tab_name", obj.toString());
        }
    }

    public final void setWordsType(String str) {
        putParam("words_type", str);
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

    public final void setEnterGroupId(Object obj) {
        if (obj != null) {
            putString("enter_group_id", obj.toString());
        }
    }

    public final void setWordState(String str) {
        putParam("word_state", str);
    }

    public final void setSearchPosition(String str) {
        putParam("search_position", str);
    }

    public final void setMiconState(String str) {
        putParam("micon_state", str);
    }

    public final void setHasCoinEntrance(boolean z) {
        // Only true is recorded. False leaves the key absent.
        if (z) {
            putInt(1, "has_coin_entrance");
        }
    }

    public BaseSearchEvent(String str) {
        super(str);
    }
}
