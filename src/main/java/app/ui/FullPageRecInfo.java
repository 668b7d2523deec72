/*
 * Builds a feed event for a photo from its Aweme and entry data. It fills the base fields, adds
 * search extras for supported entry points, and marks whether the event comes from the full page.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.RecReasonEntry;
import com.ss.android.ugc.aweme.feed.model.RecReasonsStruct;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.Map;
import java.util.Objects;

/**
 * Photo fullpage rec_info model extending the base rec
 * Adds base params + in_fullpage param
 */
public final class FullPageRecInfo extends FeedEventBase {
    public static final EmptyMarker64 EMPTY_MARKER;

    static {
        EMPTY_MARKER = new EmptyMarker64();
    }

    public FullPageRecInfo(Aweme aweme, String enterFrom, String battleActive, String bufferMaxMs, boolean inFullPage) {
        this.enterFrom = enterFrom;
        this.battleActive = battleActive;
        setAweme(aweme);
        this.bufferMaxMs = bufferMaxMs;
        String musicId = null;
        RecReasonEntry recReasonTag = aweme != null ? aweme.getRecReasonTag() : null;
        // Objects.equals is null-safe, so a null enterFrom simply clears these fields. The rec
        // reason tag and struct are kept only for homepage_hot.
        getFloatLevel = Objects.equals(enterFrom, "homepage_hot") ? recReasonTag : null;
        RecReasonsStruct recReasonsStruct = aweme != null ? aweme.getRecReasonsStruct() : null;
        dnsIndex = Objects.equals(enterFrom, "homepage_hot") ? recReasonsStruct : null;
        if (aweme != null) {
            Music music = aweme.getMusic();
            if (music != null) {
                musicId = music.getIdStr();
            }
        }
        // Holds the music id string, or null when there is no Aweme or no music.
        lastRenderState = musicId;
        SearchServiceDelegate delegate = SearchServiceDelegate.instance;
        if (delegate.isSupportedEnterFrom(enterFrom)) {
            for (Map.Entry<String, String> param : delegate.buildExtraParams(aweme, enterFrom).entrySet()) {
                appendParam(param.getKey(), param.getValue());
            }
        }
        String fullPageValue;
        // On the full page, the event gets from_page=graphic_detail and getPunishLevel 1 before
        // in_fullpage=1. Otherwise only in_fullpage=0 is appended and getPunishLevel keeps its
        // prior value.
        if (inFullPage) {
            appendParam("from_page", "graphic_detail");
            getPunishLevel = 1;
            fullPageValue = "1";
        } else {
            fullPageValue = "0";
        }
        appendParam("in_fullpage", fullPageValue);
    }
}
