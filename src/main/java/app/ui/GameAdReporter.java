/*
 * Adds game-ad tracking keys for a video to a ParamsBuilder: promote type, ad flag and roi2
 * status, then the raw ad id and the game id and name read from an anchor's schema URI.
 * getRoi2Status walks the video's content model down to its game partnership and then scans its
 * anchor list to decide that status.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.GamePartnership;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;

import java.util.ArrayList;
import java.util.List;

import X._00x9;
import X._01ih;
import kotlin.Unit;

public final class GameAdReporter {
    public static void reportGameAd(ParamsBuilder d, AnchorCommonStruct anchorData, Aweme awemeInfo) {
        if (awemeInfo == null) {
            return;
        }
        // putInt and putLong take the value first and the key second, while putString below takes
        // the key first.
        d.putInt(AwemeExtKt.getPromoteAdTypeForReport(awemeInfo), "promote_ad_type");
        // These three puts run outside the try, so an exception from them reaches the caller.
        d.putInt(awemeInfo.isAd() ? 1 : 0, "game_ad_type");
        d.putInt(GameAdReporter.getRoi2Status(awemeInfo), "roi2_status");
        try {
            AwemeRawAd rawAd = awemeInfo.getAwemeRawAd();
            if (rawAd != null) {
                Long ad_id = rawAd.getAdId();
                if (ad_id != null) {
                    d.putLong(ad_id, "game_ad_id");
                }
            }
            if (anchorData != null) {
                String schema = anchorData.getSchema();
                if (schema != null) {
                    Uri uri = UriProtector.parse(schema);
                    String query_id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "game_id");
                    // game_id and game_name are each written only when the query parameter exists
                    // and is non-empty.
                    if (query_id != null && query_id.length() != 0) {
                        d.putString("game_id", query_id);
                    }
                    String query_name = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "game_name");
                    if (query_name != null && query_name.length() != 0) {
                        d.putString("game_name", query_name);
                    }
                }
            }
            // The outcome, Unit on success or a _00x9 wrapping the throwable, goes to
            // _01ih.constructor_impl and is not kept, so any Throwable in the block just ends it,
            // leaving keys already written in d.
            _01ih.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            _01ih.constructor_impl(new _00x9(th));
        }
    }

    /**
     * Returns 0 at the first missing link (null video, content model, business model, partnership
     * or anchor list), when the publisher task id is null or not positive, or when no anchor
     * matches; otherwise 1. Task id 5 with one matching anchor gives 1, task id 0 gives 0.
     */
    public static int getRoi2Status(Aweme aweme) {
        if (aweme == null) {
            return 0;
        }
        ContentModel contentModel = aweme.getContentModel();
        if (contentModel == null) {
            return 0;
        }
        StandardBusinessModel standardBusinessModel = contentModel.getStandardBusinessModel();
        if (standardBusinessModel == null) {
            return 0;
        }
        GamePartnership gamePartnership = standardBusinessModel.getGamePartnership();
        if (gamePartnership == null) {
            return 0;
        }
        Long publisher_task_id = gamePartnership.getPublisherTaskId();
        if (publisher_task_id == null || publisher_task_id <= 0L) {
            return 0;
        }
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors == null) {
            return 0;
        }
        // Game anchors: business group 1, anchor type 79
        List<AnchorCommonStruct> gameAnchors = new ArrayList<>();
        // Each anchor in the list is dereferenced, so a null element throws.
        for (AnchorCommonStruct anchorCommonStruct : anchors) {
            if (anchorCommonStruct.getBizGroup() == 1 && anchorCommonStruct.getType() == 79) {
                gameAnchors.add(anchorCommonStruct);
            }
        }
        if (gameAnchors.isEmpty()) {
            return 0;
        }
        if (AwemeExtKt.isPseudoAd(aweme)) {
            return 1;
        }
        return 1;
    }
}
