/*
 * Holds one flat, ordered list of tag key strings, built once at class load with Kotlin's
 * arrayListOf. It spans broadcaster keys, watch keys, interaction and preview keys, hardware,
 * anchor and audience counters, and four g_ttgp keys. The tag-group classes keep their own
 * separate lists of similar keys, and TagGroupResolver searches those lists rather than this one.
 */
package app.ui;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/**
 * 所有标签键。
 */
public final class BroadcastFieldKeys {

    /**
     * The list is a public static ArrayList, so any edit made through it is seen by every reader.
     * Its broadcast section matches BroadcastTagGroup.tags up to g_broadcast_front_touch_count but
     * leaves out g_broadcast_game_rest_status and g_broadcast_float_window_comment_unread, so
     * adding a key to a group does not add it here. The interaction and preview entries are the
     * keys of InteractionTagGroup, ServiceTagGroup and PreviewTagGroup plus
     * g_interaction_bring_play. Order follows the array literal, and no key appears twice.
     */
    public static final ArrayList<String> keys = CollectionsKt.arrayListOf(new String[]{
            "g_broadcast_float_status",             //悬浮窗
            "g_broadcast_encode_orientation",       //编码方向
            "g_broadcast_real_orientation",         //设备方向
            "g_broadcast_continue_live",
            "g_broadcast_dual_device",              //双设备开播状态
            "g_broadcast_speedtest_count",          //游戏测速次数
            "g_broadcast_use_speedtest",            //游戏测速状态
            "g_broadcast_game_ping",                //游戏内实时延迟
            "g_broadcast_ping_confidence",          //游戏内实时延迟可信度
            "g_broadcast_preparation_stay_time",    //开播准备页停留时长
            "g_broadcast_use_flashcard",
            "g_broadcast_highlight_count",
            "g_broadcast_real_bitrate",             //实时视频速率
            "g_broadcast_real_framerate",           //实时帧率
            "g_broadcast_encode_formate",           //编码格式
            "g_broadcast_definition",               //画质
            "g_broadcast_audio_output_type",        //音频输出设备
            "g_broadcast_network_status",           //网络状况
            "g_broadcast_mic_db",
            "g_broadcast_xyz_acceleration_list",    //sensor
            "g_broadcast_xyz_angel_list",           //sensor
            "g_broadcast_background_touch_count",   //Number of screen click in the background
            "g_broadcast_front_touch_count",        //前台状态下点击屏幕的次数
            "g_watch_multi_canvas",                 //多画布
            "g_watch_definition",                   //观看端的清晰度
            "g_watch_drawer_loadmore_time_app",
            "g_watch_drawer_loadmore_time_room",
            "g_watch_landscape_watch_count",
            "g_watch_landscape_watch_time",
            "g_watch_drawer_count_room",
            "g_watch_drawer_count_app",
            "g_watch_drawer_game_ct_app",
            "g_watch_orientation",
            "g_watch_landscape_loadmore_time",
            "g_watch_like_count",
            "g_watch_live_pip_status",
            "g_interaction_hashtag",                //话题
            "g_interaction_hashtag_id",             //话题
            "g_interaction_vote_enable",            //是否设置投票
            "g_interaction_guess",                  //是否设置竞猜
            "g_interaction_link_mic",               //连麦
            "g_interaction_bring_play",
            "g_interaction_fusion_tag_name",
            "g_interaction_fusion_tag_id",
            "g_preview_fusion_tag_id",
            "g_preview_fusion_tag_name",
            "g_preview_game_moment_type",
            "g_preview_game_moment_event_time",
            "g_preview_game_moment_event_max",
            "g_preview_game_moment_sei_time",
            "g_hardware_cpu_type",
            "g_is_simulator",
            "g_anchor_is_mute",
            "g_anchor_microphone_human_voice_period",
            "g_screen_click_background_period",
            "g_screen_click_count_background",
            "g_return_foreground_count",
            "g_host_reply_count",
            "g_audience_gift_count",
            "g_audience_comments_count",
            "g_audience_bullet_comments_count",
            "g_host_check_audience_info",
            "g_ttgp_anchor_aid",
            "g_ttgp_anchor_clicked",
            "g_ttgp_anchor_show",
            "g_ttgp_anchor_extra_tags"
    });
}
