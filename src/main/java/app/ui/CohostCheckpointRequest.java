/*
 * Describes a GET request to the cohost checkpoint path through the CombineRequestSpec overrides.
 * The query parameters are fixed, and the reply is parsed as an ExtraBaseResponse wrapping
 * checkpoint data. A reply counts as successful only when its status code is zero.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

import webcast.api.cohost.CohostCheckPointResponse;

public final class CohostCheckpointRequest extends CombineRequestSpec {
    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final String getPath() {
        return "/webcast/cohost/cohost_checkpoint/";
    }

    @Override
    public final String getContentType() {
        return "";
    }

    @Override
    public final Map getParams(Object obj) {
        // The argument is never read, so every call yields the same two pairs: scene "2" and
        // inviter_id "0".
        return MapUtilsKt.mapOfPairs(new Pair("scene", "2"), new Pair("inviter_id", "0"));
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Type getResponseType() {
        // The generic type is built at runtime with getParameterized, so no TypeToken subclass is
        // needed here.
        return TypeToken.getParameterized(ExtraBaseResponse.class, CohostCheckPointResponse.CohostCheckPointData.class).getType();
    }

    @Override
    public final Class<ExtraBaseResponse<CohostCheckPointResponse.CohostCheckPointData>> getResponseClass() {
        new ExtraBaseResponse<>();
        // A generic class literal cannot be written in Java, so the raw class is cast twice; at
        // runtime it is simply ExtraBaseResponse.
        return (Class<ExtraBaseResponse<CohostCheckPointResponse.CohostCheckPointData>>) (Class) ExtraBaseResponse.class;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        // The argument must be a BaseResponse, or the cast throws ClassCastException.
        return ((BaseResponse) obj).statusCode == 0;
    }

    @Override
    public final Object convert(Object obj) {
        return null;
    }
}
