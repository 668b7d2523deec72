/*
 * Reads a boolean setting through SettingsManager each time it is asked, falling back to true when
 * the read fails.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Result;

/**
 * MusicPanelRankLogicFlag 类是一个单例类，用于检查音乐面板中音乐排名逻辑是否已更改。
 * 该类通过 SettingsManager 获取配置，如果配置不存在或出错，则默认为 true。
 */
public final class MusicPanelRankLogicFlag {

    public static final MusicPanelRankLogicFlag instance = new MusicPanelRankLogicFlag();

    public static boolean isMusicRankLogicChanged() {
        Object result;
        try {
            // getClass on a null instance throws, sending the call into the catch and so to the
            // default.
            SettingsManager.getInstance().getClass();
            result = SettingsManager.getBoolean("music_panel_music_rank_logic_change", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        // A failed read becomes null here, and null maps to true below.
        Boolean enabled = (Boolean) (Result2.isFailure_impl(result) ? null : result);
        return enabled != null ? enabled : true;
    }
}
