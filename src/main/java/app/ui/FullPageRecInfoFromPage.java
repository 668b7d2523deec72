/*
 * Builds the same feed event as FullPageRecInfo with inFullPage true. It sets the base fields,
 * homepage_hot rec reasons, the music id and search extras, then from_page=graphic_detail,
 * getPunishLevel 1 and in_fullpage=1. Its constructor takes the Aweme last rather than first.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.RecReasonEntry;
import com.ss.android.ugc.aweme.feed.model.RecReasonsStruct;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.Map;
import java.util.Objects;

/**
 * Photo from_page rec_info with fullpage
 * Always marks the entry as full page
 */
public final class FullPageRecInfoFromPage extends FeedEventBase {
    public static final int DEFAULT_TYPE = 0;

    public FullPageRecInfoFromPage(String enterFrom, String battleActive, String bufferMaxMs, Aweme aweme) {
        this.enterFrom = enterFrom;
        this.battleActive = battleActive;
        setAweme(aweme);
        this.bufferMaxMs = bufferMaxMs;
        String musicId = null;
        RecReasonEntry recReasonTag = aweme != null ? aweme.getRecReasonTag() : null;
        // Both rec reason fields stay null for any enterFrom other than homepage_hot, including
        // null.
        getFloatLevel = Objects.equals(enterFrom, "homepage_hot") ? recReasonTag : null;
        RecReasonsStruct recReasonsStruct = aweme != null ? aweme.getRecReasonsStruct() : null;
        dnsIndex = Objects.equals(enterFrom, "homepage_hot") ? recReasonsStruct : null;
        if (aweme != null) {
            Music music = aweme.getMusic();
            if (music != null) {
                musicId = music.getIdStr();
            }
        }
        lastRenderState = musicId;
        SearchServiceDelegate delegate = SearchServiceDelegate.instance;
        if (delegate.isSupportedEnterFrom(enterFrom)) {
            // Search extras are appended ahead of the full-page params, and only when the delegate
            // supports enterFrom.
            for (Map.Entry<String, String> param : delegate.buildExtraParams(aweme, enterFrom).entrySet()) {
                appendParam(param.getKey(), param.getValue());
            }
        }
        appendParam("from_page", "graphic_detail");
        getPunishLevel = 1;
        appendParam("in_fullpage", "1");
    }
}
