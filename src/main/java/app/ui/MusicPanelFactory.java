/*
 * Builds MusicPanelParams from the caller's values, fills several slots with fixed constants, and
 * replaces four optional arguments with defaults when their bits are set in aid.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicPanelFactory {

    public static MusicPanelParams createMusicPanelParams(
            String enterMethod,
            Bundle extras,
            String source,
            String shootWay,
            boolean isClickMusicBtn,
            boolean isRightPanelModel,
            UrlModel coverUrl,
            int coordinateType,
            String coordinate,
            MusicModel currentMusicModel,
            boolean disableTransition,
            String defaultPlayMethod,
            String musicId,
            int aid) {
        // aid is a bit mask of arguments that fall back to their defaults
        boolean rightPanelModel = (aid & 0x200) != 0 ? false : isRightPanelModel;
        // 0x8000 resets disableTransition to false. 65536 (0x10000) and 131072 (0x20000) reset
        // defaultPlayMethod and musicId to empty strings.
        boolean isTracked = (aid & 0x8000) != 0 ? false : disableTransition;
        String favoriteId = (65536 & aid) != 0 ? "" : defaultPlayMethod;
        String mcnId = (131072 & aid) != 0 ? "" : musicId;
        // Example: aid = 0x600 sets bits 0x200 and 0x400, so rightPanelModel becomes false and the
        // twelfth argument becomes true. With aid = 0, every caller value passes through and that
        // argument is false.
        return new MusicPanelParams(
                enterMethod,
                2,
                true,
                false,
                extras,
                source,
                shootWay,
                isClickMusicBtn,
                false,
                false,
                rightPanelModel,
                (aid & 0x400) != 0,
                coordinate,
                coverUrl,
                coordinateType,
                null,
                null,
                currentMusicModel,
                isTracked,
                favoriteId,
                mcnId);
    }
}
