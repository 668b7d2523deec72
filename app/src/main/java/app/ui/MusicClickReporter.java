/*
 * Sends one click_play_music event for a music play tap, tagged as coming from the single-song
 * screen and carrying the music id and play status.
 */
package app.ui;

public final class MusicClickReporter {
    public static final MusicClickReporter INSTANCE = new MusicClickReporter();

    /**
     * 上报点击播放
     *
     * @param musicId    音乐id
     * @param playStatus 播放状态
     */
    public static final void reportClickPlay(String musicId, String playStatus) {
        // The enter_from and shoot_way values are fixed to single_song, so only musicId and
        // playStatus change from call to call.
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();// 创建参数构造器
        paramsBuilder.putSanitized("enter_from", "single_song");// 设置参数
        paramsBuilder.putSanitized("shoot_way", "single_song");// 设置参数
        paramsBuilder.putSanitized("music_id", musicId);// 设置参数
        paramsBuilder.putSanitized("play_status", playStatus);// 设置参数
        EventTracker43.trackEventAll("click_play_music", paramsBuilder.params);// 上报事件
    }
}
