/*
 * tryShow decides whether the takeout education popup may appear, using the show count stored in
 * Keva and the remote popup settings. It builds the popup with a TakeoutEduCounter, which raises
 * that stored count. The per-id extra JSON from extrasByKey is given ttoclid and the partner name
 * before it goes to the popup. openThirdPartyPoi wraps a third-party URL in an internal aweme
 * scheme URI and hands it to the provider to open.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta.takeout.PoiTakeoutEduPopSettings;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

// Shows the takeout education popup on POI detail pages and opens third-party POI pages.
public final class PoiTakeoutEduDialog {
    public static final PoiTakeoutEduDialog INSTANCE = new PoiTakeoutEduDialog();
    /**
     * Extra JSON payloads keyed by POI id. tryShow adds fields to the stored object in place, so
     * ttoclid and partner_name stay on the map's entry.
     */
    public static final Map<String, JSONObject> extrasByKey = new LinkedHashMap<>();
    public static TakeoutEduPopupHolder popup;
    public static int dialogCount;

    /**
     * Returns without showing anything when the count has reached its limit, when the third-party
     * URL is null or empty, or when both title and subtitle are null or empty.
     */
    public static void tryShow(Fragment fragment, String id, String thirdPartyPoiUrl, String ttoclid, String partnerName) {
        try {
            Keva keva = PoiDetailKevaHolder.keva;
            StringBuilderUtils.logBuilder(StringBuilderUtils.newStringBuilder().append("tryShowTakeoutEduDialog, showedCount: ").append(keva.getInt("poi_detail_takeout_edu_dialog_showed_count", 0)));
            PoiTakeoutEduPopSettings.CtaBtn ctaBtn = PoiTakeoutEduPopSettings.getConfig().btnLeft;
            PoiTakeoutEduPopSettings.CtaBtn ctaBtn2 = PoiTakeoutEduPopSettings.getConfig().btnRight;
            StringBuilderUtils.logBuilder(StringBuilderUtils.newStringBuilder().append("config ===>title: ").append(PoiTakeoutEduPopSettings.getConfig().title).append(", subtitle: ").append(PoiTakeoutEduPopSettings.getConfig().subTitle).append(", btnLeft: ").append(ctaBtn != null ? ctaBtn.cta : null).append(", btnRight: ").append(ctaBtn2 != null ? ctaBtn2.cta : null));
            // This second read of the count drives the decision; the earlier read only feeds the
            // log line.
            int showedCount = keva.getInt("poi_detail_takeout_edu_dialog_showed_count", 0);
            StringBuilderUtils.logBuilder(StringBuilderUtils.newStringBuilder().append("config ===>maxCount: ").append(PoiTakeoutEduPopSettings.getConfig().lifeShowTime));
            Integer lifeShowTime = PoiTakeoutEduPopSettings.getConfig().lifeShowTime;
            // A missing lifeShowTime means a limit of one. For example, a stored count of 0 lets
            // the popup show, and a count of 1 returns.
            if (showedCount >= (lifeShowTime != null ? lifeShowTime.intValue() : 1)) {
                return;
            }
            if (thirdPartyPoiUrl == null || thirdPartyPoiUrl.length() == 0) {
                return;
            }
            String title = PoiTakeoutEduPopSettings.getConfig().title;
            // A title or a subtitle on its own is enough to continue.
            if (title == null || title.length() == 0) {
                String subTitle = PoiTakeoutEduPopSettings.getConfig().subTitle;
                if (subTitle == null || subTitle.length() == 0) {
                    return;
                }
            }
            HostActivity activity = fragment.getActivity();
            // With no activity attached, nothing is shown and no error is raised.
            if (activity != null) {
                FragmentManager safFragmentManagerOrDefault = SAFExtensionKt.getSafFragmentManagerOrDefault(activity);
                FragmentSceneContext fragmentSceneContext = new FragmentSceneContext(fragment, activity);
                TakeoutEduCounter takeoutEduCounter = new TakeoutEduCounter();
                Context context = fragment.getContext();
                // A dark theme selects R.drawable.czs. A light theme or a null context selects
                // R.drawable.czr.
                int i = context != null && ThemeUtils.isDarkTheme(context) ? R.drawable.czs : R.drawable.czr;
                JSONObject jSONObject = extrasByKey.get(id);
                // When no extras are stored for id, the popup receives null JSON and ttoclid and
                // partner name are not passed on.
                if (jSONObject != null) {
                    if (ttoclid != null) {
                        // putOpt declares the checked JSONException, which is why the body sits in
                        // the try block.
                        jSONObject.putOpt("ttoclid", ttoclid);
                    }
                    if (partnerName != null) {
                        jSONObject.putOpt("partner_name", partnerName);
                    }
                }
                PopupLayerManager.show(fragment, new PoiTakeoutEduPopup(fragmentSceneContext, safFragmentManagerOrDefault, takeoutEduCounter, thirdPartyPoiUrl, i, jSONObject), null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null URL does nothing. Otherwise the query carries need_disclaimer=1, mob_extra and the
     * current time in milliseconds as start_time.
     */
    public static void openThirdPartyPoi(Context context, String url, String mobExtra) {
        if (url == null) {
            return;
        }
        String buildUri = UriProtector.parse("aweme://poi_third_party").buildUpon().appendQueryParameter("url", url).appendQueryParameter("need_disclaimer", "1").appendQueryParameter("mob_extra", mobExtra).appendQueryParameter("start_time", String.valueOf(System.currentTimeMillis())).toString();
        ExtraParamsProvider.getProvider().openSchemeUrl(context, buildUri);
    }

    // Rethrows checked exceptions (e.g. from JSONObject.putOpt) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves unchanged at runtime. The
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
