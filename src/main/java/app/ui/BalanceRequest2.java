/*
 * Describes a GET request for the user's balance within the CombineRequestSpec framework. It uses
 * a fixed path, a single query parameter, no body, and a Gson type so the reply decodes into
 * ExtraBaseResponse of BalanceStruct. The request is enabled only while the
 * LiveRechargeSupportUGExchange setting returns true, and a reply counts as a success only when
 * its status code is zero.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeSupportUGExchange;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

public final class BalanceRequest2 extends CombineRequestSpec {


    @Override
    public final String getBaseUrl() {
        return "";
    }

    @Override
    public final String getUrlPath() {
        return "/luckycat/tiktokm/v1/user/balance/get";
    }

    @Override
    public final String getHttpMethod() {
        return "GET";
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Map buildParams(Object scene) {
        // The scene argument is ignored, so every call sends scene=1.
        return MapUtilsKt.mutableMapOf(new Pair("scene", "1"));
    }

    @Override
    public final Object buildBody(Object body) {
        return null;
    }

    @Override
    public final Type getResponseType() {
        // Gson needs the full generic type, which the TypeToken subclass keeps; the raw class
        // alone would lose BalanceStruct.
        return new BalanceResponseType().getType();
    }

    @Override
    public final Class<ExtraBaseResponse<BalanceStruct>> getResponseClass() {
        new ExtraBaseResponse<>();
        return (Class<ExtraBaseResponse<BalanceStruct>>) (Class) ExtraBaseResponse.class;
    }

    @Override
    public final boolean isEnabled(ProfileCardInput detail) {
        return LiveRechargeSupportUGExchange.INSTANCE.getValue();
    }

    @Override
    public final boolean isSuccess(Object response) {
        return ((BaseResponse) response).statusCode == 0;
    }
}
