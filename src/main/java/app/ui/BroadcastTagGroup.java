/*
 * Singleton tag group named BROADCAST whose getName, getTags and getSensorTags return static
 * fields that are filled once in the static initializer. TagGroupResolver returns it for keys that
 * pass its g_broadcast check. As a fallback, it also returns it for any key listed in tags, which
 * includes the hardware, anchor, screen-click and audience keys that carry no g_broadcast prefix.
 */
package app.ui;

import java.util.ArrayList;

/**
 * 开播端相关的标签组。
 */
public final class BroadcastTagGroup extends FeatureEntry {
    
    /** 单例实例。 */
    public static final BroadcastTagGroup INSTANCE = new BroadcastTagGroup();
    /**
     * 组名。
     */
    public static final String name;
    
    /**
     * 传感器tag。
     */
    public static final ArrayList<String> sensorTags;
    /**
     * 标签列表。
     */
    public static final ArrayList<String> tags;
    
    static {
        // INSTANCE is declared above this block, so it is constructed while name, tags and
        // sensorTags are still null; anything that reads them during that construction sees null.
        name = "BROADCAST";
        
        // Both sensor keys also appear in tags, so a key can be in both lists at once.
        sensorTags = ListUtils16.toArrayList(new String[]{
                "g_broadcast_xyz_acceleration_list",
                "g_broadcast_xyz_angel_list"
        });
        
        tags = ListUtils16.toArrayList(new String[]{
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
                "g_broadcast_xyz_acceleration_list",
                "g_broadcast_xyz_angel_list",
                "g_broadcast_background_touch_count",   //Number of screen click in the background
                "g_broadcast_front_touch_count",        //前台状态下点击屏幕的次数
                "g_broadcast_game_rest_status",
                "g_broadcast_float_window_comment_unread",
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
                "g_host_check_audience_info"
        });
    }
    
    @Override
    public final ArrayList<String> getSensorTags() {
        // Returns the shared static list itself rather than a copy, so a caller that edits it
        // changes it for every other caller.
        return sensorTags;
    }
    
    @Override
    public final ArrayList<String> getTags() {
        // Same sharing as getSensorTags: the static tags list is handed out directly.
        return tags;
    }
    
    @Override
    public final String getName() {
        return name;
    }
}
