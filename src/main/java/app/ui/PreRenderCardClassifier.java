/*
 * Maps a pre-render card to a PreRenderCardType using its isLynx flag, its numeric type and, for
 * type 1, the aweme_type entry in its detail map. The Lynx check comes first and overrides the
 * type switches.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.chunk.core.model.PreRenderCard;

import java.util.Map;

public final class PreRenderCardClassifier {
    public static final PreRenderCardType classify(PreRenderCard card) {
        PreRenderCardType cardType;
        Map detail;
        // With isLynx equal to 1, type 9 gives SEARCH_ECOM_PRODUCT_CARD_LYNX and every other type
        // gives SEARCH_SPARK_LITE_LYNX.
        if(card.isLynx == 1) {
            return card.type == 9 ? PreRenderCardType.SEARCH_ECOM_PRODUCT_CARD_LYNX : PreRenderCardType.SEARCH_SPARK_LITE_LYNX;
        }
        switch(card.type) {
            case 1: {
                detail = card.detail;
                // A type-1 card with no detail map counts as a plain video.
                if(detail == null) {
                    return PreRenderCardType.SEARCH_VIDEO;
                }
                // aweme_type must be a Double whose int value is 150 to give SEARCH_PHOTO. For
                // example, 150.0 gives SEARCH_PHOTO, while a missing key, 149.0 or an Integer 150
                // gives UNKNOWN.
                return (detail.get("aweme_type") instanceof Double ? ((Double)detail.get("aweme_type")) : null) == null || ((Double)(detail.get("aweme_type") instanceof Double ? ((Double)detail.get("aweme_type")) : null)).intValue() != 150 ? PreRenderCardType.UNKNOWN : PreRenderCardType.SEARCH_PHOTO;
            }
            case 4: {
                return PreRenderCardType.SEARCH_USER;
            }
            case 35: {
                return PreRenderCardType.SEARCH_BOT;
            }
            default: {
                // Types other than 1, 4 and 35 reach this second switch. Types 203, 204, 205 and
                // 218 share one result, and any unlisted type, such as 9 on a non-Lynx card, is
                // UNKNOWN.
                switch(card.type) {
                    case 200: {
                        return PreRenderCardType.SEARCH_HUB;
                    }
                    case 202: {
                        cardType = PreRenderCardType.SEARCH_MULTI;
                        break;
                    }
                    case 203: 
                    case 204: 
                    case 205: 
                    case 218: {
                        cardType = PreRenderCardType.SEARCH_MULTI_SUMMARY_WITH_VIDEO;
                        break;
                    }
                    case 206: {
                        cardType = PreRenderCardType.SEARCH_MULTI_SUMMARY_ONLINE;
                        break;
                    }
                    default: {
                        cardType = PreRenderCardType.UNKNOWN;
                    }
                }
                return cardType;
            }
        }
    }
}
