/*
 * Resolves tracking codes into URLs, chain keys and parameter maps through one shared BcmTracker2,
 * and keeps the page-level BcmParams those lookups fall back on. setPageParams and mergePageParams
 * both push params to BtmSDK for the tracker's pageId and then store them in bcmParams. Any
 * resolveCode call that passes null params, and every resolveChain call made here, uses whatever
 * was stored last. Until one of those setters runs, the stored params are null. The fixed-code
 * helpers all go through resolveCode or resolveWithHolder.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

public final class BcmTracker implements BcmTrackerSource {
    public final BcmTracker2 tracker = new BcmTracker2();
    /**
     * Page-level params, null until setPageParams or mergePageParams runs; used whenever a caller
     * supplies no params of its own.
     */
    public BcmParams bcmParams;

    @Override
    public final String resolveCode(String code, String value, BcmParams bcmParams) {
        if (bcmParams == null) {
            bcmParams = this.bcmParams;
        }
        // A null result from appendTokenToUrl falls back to the unchanged input value, so callers
        // get their value back rather than null when nothing is appended.
        String result = this.tracker.appendTokenToUrl(code, value, bcmParams);
        return result != null ? result : value;
    }

    @Override
    public final Map<String, Object> buildEventMap(ParamPair paramPair) {
        return this.tracker.getReportParamsForItem(paramPair);
    }

    @Override
    public final Map<String, Object> resolveParams(String code) {
        return getTracker().resolveParams(code);
    }

    public final String resolveSourceCode(String code) {
        return resolveCode("c7829.d4866", code, null);
    }

    public final String resolveTrackCode(String code) {
        return resolveCode("c5815.d0", code, null);
    }

    public final void setPageParams(Map<String, String> params) {
        PageFinder pageFinder = PageFinder.via(this.tracker.pageId);
        BcmParams.Companion companion = BcmParams.Companion;
        companion.getClass();
        // The SDK receives the new params with a null merge flag, replacing rather than merging;
        // the field is then rebuilt from the same map so later resolveCode calls see the same
        // values.
        BtmSDK.INSTANCE.setBcmPageParams(pageFinder, BcmParamsCompanion.fromMap(params), null);
        this.bcmParams = BcmParamsCompanion.fromMap(params);
    }

    public static final String appendSourceToken(String url, String sourceToken) {
        Uri.Builder builder = UriProtector.parse(url).buildUpon();
        // When the token is rejected by StringParser.isNotEmpty, no source_btm_token parameter is
        // added, but the URL is still parsed and rebuilt through Uri.Builder.
        if (StringParser.isNotEmpty(sourceToken)) {
            builder.appendQueryParameter("source_btm_token", sourceToken);
        }
        return builder.build().toString();
    }

    /**
     * Existing stored params are merged with the new map in place; only when none exist yet is a
     * fresh BcmParams built from the map. The merge flag is passed through to the SDK unchanged,
     * and the resulting object becomes the stored params.
     */
    public final void mergePageParams(Map<String, String> params, boolean merge) {
        BcmParams bcmParams = this.bcmParams;
        if (bcmParams == null) {
            BcmParams.Companion companion = BcmParams.Companion;
            companion.getClass();
            bcmParams = BcmParamsCompanion.fromMap(params);
        } else {
            bcmParams.merge(params);
        }
        BtmSDK.INSTANCE.setBcmPageParams(PageFinder.via(this.tracker.pageId), bcmParams, merge);
        this.bcmParams = bcmParams;
    }

    public final String resolveIndexedCode(int index, String fallback) {
        // The code is the fixed prefix with the index appended, e.g. index 3 gives
        // "c1720.d87776_i3"; release returns the built string and hands the builder back to the
        // pool in one call.
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("c1720.d87776_i");
        sb.append(index);
        return resolveCode(StringBuilderPool.release(sb), fallback, null);
    }

    /**
     * Button types 0, 1, 2 and 14 map to fixed chain codes and type 17 maps to cardCode. Any other
     * type, or 17 with a null cardCode, returns null. Every branch resolves against the stored
     * page params.
     */
    public final String resolveCodeForType(int buttonType, String cardCode) {
        if (buttonType != 0) {
            if (buttonType != 1) {
                if (buttonType != 2) {
                    if (buttonType != 14) {
                        if (buttonType == 17 && cardCode != null) {
                            BcmParams params = this.bcmParams;
                            return this.tracker.resolveChain(cardCode, params);
                        }
                    } else {
                        BcmParams params = this.bcmParams;
                        return this.tracker.resolveChain("c3256.d5861", params);
                    }
                } else {
                    BcmParams params = this.bcmParams;
                    return this.tracker.resolveChain("c3256.d6034", params);
                }
            } else {
                BcmParams params = this.bcmParams;
                return this.tracker.resolveChain("c3256.d2546", params);
            }
        } else {
            BcmParams params = this.bcmParams;
            return this.tracker.resolveChain("c7438.d9566", params);
        }
        return null;
    }

    /**
     * Static form of chain resolution against the holder's stored params, used by the instance
     * helpers; holder must be non-null.
     */
    public static String resolveWithHolder(BcmTracker holder, String code) {
        BcmParams params = holder.bcmParams;
        return holder.tracker.resolveChain(code, params);
    }

    public final String getPageTrackSource() {
        return resolveWithHolder(this, "c1732.d0");
    }

    public final BcmTracker2 getTracker() {
        return this.tracker;
    }

    /**
     * SHOP_CARD uses cardCode when given and a fixed default otherwise; an enum constant with no
     * case here throws NoWhenBranchException.
     */
    public final String resolveByButtonType(String value, NavButtonType type, String cardCode) {
        switch (type) {
            case FLOAT_BTN:
                return resolveCode("c8498.d60354", value, null);
            case REVIEW_TITLE:
                return resolveCode("c1732.d0", value, null);
            case SHOP_RECOMMEND:
                return resolveCode("c2791.d9360", value, null);
            case SHOP_CARD:
                return resolveCode(cardCode == null ? "c2857.d0" : cardCode, value, null);
            case NAV_TOP_BUTTON:
                return resolveCode("c35259.d11651", value, null);
            default:
                throw new NoWhenBranchException();
        }
    }

    public final String resolvePageTrackCode() {
        return resolveWithHolder(this, "c35259.d6786");
    }
}
