/*
 * Process-wide cache of parsed OecInitData keyed by live room id, plus a map of pending popup
 * product requests per room. getInitData serves a cached entry when present. Otherwise it parses
 * the room's commerce init JSON with Gson and stores only successful results. removeInitData drops
 * both the cached data and any pending request for a room, cancelling that request.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.CommerceStruct;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OecInitDataCache {
    public static final HashMap<Long, OecInitData> initDataCache = new HashMap<>();
    public static final Map<Long, Deferred<BaseResponse<PopProductResp>>> pendingRequests = new LinkedHashMap<>();

    public static OecInitData getInitData(Room room) {
        OecInitData oecInitData = null;
        if (room == null) {
            return null;
        }
        // A hit returns at once, so later changes to the room's JSON are not seen until
        // removeInitData evicts the id.
        OecInitData cachedData = initDataCache.get(Long.valueOf(room.getId()));
        if (cachedData != null) {
            return cachedData;
        }

        CommerceStruct commerce = room.getCommerceStruct();
        String initDataJson = null;
        if (commerce != null) {
            initDataJson = commerce.oecInitDataString;
        }

        try {
            Gson gson = JsonMapUtils.getGson();
            EcServiceLocator.INSTANCE.getClass();
            EcInitConfig defaultInitConfig = EcServiceLocator.getDefaultInitConfig();
            Object fromJson;

            // The config flag picks between the TypeToken and a nullable Kotlin type for
            // OecInitData; a null config uses the TypeToken.
            if (!(defaultInitConfig != null && defaultInitConfig.kotlinTypeOfEnable)) {
                fromJson = GsonProtectorUtils.fromJson(gson, initDataJson, new OecInitDataTypeToken().getType());
            } else {
                fromJson = GsonProtectorUtils.fromJson(gson, initDataJson, TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(OecInitData.class)));
            }

            // Any result that is not an OecInitData, such as null, becomes null.
            if (!(fromJson instanceof OecInitData)) {
                fromJson = null;
            }
            oecInitData = (OecInitData) fromJson;
        } catch (s e) {
            oecInitData = null;
        }

        if (oecInitData != null) {
            initDataCache.put(Long.valueOf(room.getId()), oecInitData);
        }
        return oecInitData;
    }

    public static void removeInitData(long roomId) {
        initDataCache.remove(Long.valueOf(roomId));
        Job deferred = pendingRequests.remove(Long.valueOf(roomId));
        if (deferred != null) {
            deferred.cancel(null);
        }
    }
}
