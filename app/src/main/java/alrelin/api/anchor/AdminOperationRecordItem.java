/*
 * Gson-mapped admin operation record: the common info plus one detail object for each kind of
 * operation, covering pinned comments, comment switches, blocks, keywords and mutes.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AdminOperationRecordItem {
    @SerializedName("common_info")
    public AdminOperationRecordCommonInfo commonInfo;

    /**
     * The detail fields have no initializer, so any kind not present in the JSON stays null and
     * must be checked before use.
     */
    @SerializedName("pin_comment_info")
    public AdminOperationRecordPinCommentInfo pinCommentInfo;

    @SerializedName("comment_switch_info")
    public AdminOperationRecordCommentSwitchInfo commentSwitchInfo;

    @SerializedName("block_info")
    public AdminOperationRecordBlockInfo blockInfo;

    @SerializedName("keywords_info")
    public AdminOperationRecordKeywordsInfo keywordsInfo;

    @SerializedName("mute_info")
    public AdminOperationRecordMuteInfo muteInfo;
}
