/*
 * Immutable bundle of ad event parameters (context, ids, log extra, report source and an extra
 * map) exposed through getters; image infos and position always return null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ad.feed.adexperience.ImageInfo;

import java.util.List;
import java.util.Map;

public final class AdCardParams implements AdEventParams3 {
    public final String aid;
    public final String authorId;
    public final String cid;
    public final Context context;
    public final Map<String, Object> extraParam;
    public final String logExtra;
    public final String reportFrom;
    public final String roomId;

    @Override
    public final List<ImageInfo> getImageInfos() {
        // No image list is carried, so callers get null, not an empty list.
        return null;
    }

    @Override
    public final Integer getPosition() {
        // Position is never set and is reported as null.
        return null;
    }

    @Override
    public final String getAid() {
        return aid;
    }

    @Override
    public final String getAuthorId() {
        return authorId;
    }

    @Override
    public final String getCid() {
        return cid;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        return extraParam;
    }

    @Override
    public final String getLogExtra() {
        return logExtra;
    }

    @Override
    public final String getReportFrom() {
        return reportFrom;
    }

    @Override
    public final String getRoomId() {
        return roomId;
    }

    /**
     * Argument order differs from field declaration order, and most arguments are Strings, so
     * swapping two at a call site still compiles.
     */
    public AdCardParams(Context context, String aid, String roomId, String authorId, String cid, String logExtra, String reportFrom, Map<String, ? extends Object> extraParam) {
        this.context = context;
        this.aid = aid;
        this.roomId = roomId;
        this.authorId = authorId;
        this.cid = cid;
        this.logExtra = logExtra;
        this.reportFrom = reportFrom;
        // A null map is replaced by the shared empty map; a non-null map is kept by reference, so
        // later changes the caller makes show through here, and the unchecked cast only widens the
        // type.
        this.extraParam = extraParam == null ? MapUtilsKt.emptyMap() : (Map<String, Object>) extraParam;
    }
}
