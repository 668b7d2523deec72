/*
 * Builds analytics payloads and converts auction user data for the auction UI. buildProductParams
 * runs the store's params through the default filters and adds a product id and a generated track
 * id. It then serialises the result to JSON. toWinnerInfo copies one auction user's fields into a
 * winner record.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionUserInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AuctionTrackUtils {
    public static final String buildProductParams(ParamStore paramStore, String str) {
        // The filtered params are copied into a LinkedHashMap so their order is kept and the two
        // new keys go at the end. A filtered param already named product_id or track_id is
        // overwritten in place.
        HashMap hashMap = new LinkedHashMap(TrackParamFilter.filter(TrackParamFilter.defaultFilters, paramStore.getParams()));
        hashMap.put("product_id", str);
        // A missing request id or room id becomes an empty string, so the track id generator never
        // receives null for either part.
        String string = paramStore.getString("request_id");
        if (string == null) {
            string = "";
        }
        String string2 = paramStore.getString("room_id");
        if (string2 == null) {
            string2 = "";
        }
        hashMap.put("track_id", TrackIdGenerator.generateTrackId(string, string2, str));
        return JsonMapUtils.toJson(hashMap);
    }

    public static final AuctionWinnerInfo toWinnerInfo(AuctionUserInfo auctionUserInfo) {
        Long l = auctionUserInfo.userId;
        String str = auctionUserInfo.nickName;
        ECImage eCImage = auctionUserInfo.avatar;
        // The avatar is optional, and without it the winner's avatar url is null. The constructor
        // takes the fields in the order winner flag, nickname, avatar url, user id, not the order
        // they are read.
        String str2 = eCImage != null ? eCImage.url : null;
        Boolean bool = auctionUserInfo.isWinner;
        return new AuctionWinnerInfo(bool, str, str2, l);
    }
}
