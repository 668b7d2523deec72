/*
 * Gathers the ad fields a dislike flow needs from one Aweme and keeps them in final fields that
 * the AdDislikeContext getters return. Every value is read once in the constructor. A null Aweme,
 * or one without a raw ad, leaves aid, creativeId, logExtra and dislikeInfo null and sets adId to
 * the text "null"; roomId depends on AdLiveUtils, while context and enterFrom come straight from
 * the caller.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.commercialize.model.AdDislikeInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdFeedbackContext implements AdDislikeContext {

        public final String adId;

        public final String aid;

        public final String creativeId;

        public final String enterFrom;

        public final Context context;

        public final Function0<Unit> dismissCallback;

        public final AdDislikeInfo dislikeInfo;

        public final String logExtra;

        public final String roomId;

        /**
         * The dismiss callback is only stored here; it is wrapped later, when getDismissListener
         * is called.
         */
        public AdFeedbackContext(Context context, Aweme aweme, String str, Function0<Unit> function0) {
            super();
            this.dismissCallback = function0;
            this.context = context;
            this.aid = aweme != null ? aweme.getAid() : null;
            AwemeRawAd awemeRawAd;
            Long rawAdId;
            if (aweme != null && (awemeRawAd = aweme.getAwemeRawAd()) != null) {
                rawAdId = awemeRawAd.getAdId();
            } else {
                rawAdId = null;
            }
            // String.valueOf on a boxed Long gives its digits, so ad id 123 becomes "123"; a
            // missing id becomes the four-letter text "null", never a null reference.
            this.adId = String.valueOf(rawAdId);
            // AdLiveUtils receives the Aweme even when it is null, so that method has to cope with
            // a null argument.
            this.roomId = AdLiveUtils.getRoomId(aweme);
            CommonAdData creativeAdData;
            String creativeIdStr;
            // getAwemeRawAd is called again for each field; the raw ad is used as a CommonAdData,
            // which supplies the creative id string and, below, the log extra.
            if (aweme != null && (creativeAdData = aweme.getAwemeRawAd()) != null) {
                creativeIdStr = creativeAdData.getCreativeIdStr();
            } else {
                creativeIdStr = null;
            }
            this.creativeId = creativeIdStr;
            CommonAdData logAdData;
            String logExtraValue;
            if (aweme != null && (logAdData = aweme.getAwemeRawAd()) != null) {
                logExtraValue = logAdData.getLogExtra();
            } else {
                logExtraValue = null;
            }
            this.logExtra = logExtraValue;
            this.enterFrom = str;
            AdDislikeInfo info = null;
            if (aweme != null) {
                AwemeRawAd dislikeAd = aweme.getAwemeRawAd();
                if (dislikeAd != null) {
                    info = dislikeAd.getDislikeInfo();
                }
            }
            this.dislikeInfo = info;
        }

        @Override
        public final String getAdId() {
            return this.adId;
        }

        @Override
        public final String getAid() {
            return this.aid;
        }

        @Override
        public final String getCreativeId() {
            return this.creativeId;
        }

        @Override
        public final Context getContext() {
            return this.context;
        }

        @Override
        public final String getEnterFrom() {
            return this.enterFrom;
        }

        @Override
        public final DismissListener getDismissListener() {
            // A new DismissListenerImpl is built on each call; every wrapper runs the same
            // callback passed to the constructor.
            return new DismissListenerImpl(this.dismissCallback);
        }

        @Override
        public final AdDislikeInfo getDislikeInfo() {
            return this.dislikeInfo;
        }

        @Override
        public final String getLogExtra() {
            return this.logExtra;
        }

        @Override
        public final String getRoomId() {
            return this.roomId;
        }
    }
