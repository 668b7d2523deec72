/*
 * Callback that writes one finished request's url, host, path, success code and cost time into a
 * LaneParams object, using values captured at construction.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestMetricsCallback extends Lambda implements Function1<LaneParams, Unit> {
    public final long costTime;
    public final Request request;
    public final int success;

    public RequestMetricsCallback(Request request, int success, long costTime) {
        super(1);
        this.request = request;
        this.success = success;
        this.costTime = costTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LaneParams laneParams) {
        // Here success is an int code, unlike the boolean in ScenePathLogCallback.
        LaneParams laneParams2 = laneParams;
        laneParams2.plusAssign("url", this.request.getUrl());
        laneParams2.plusAssign("host", this.request.getHost());
        laneParams2.plusAssign("path", this.request.getPath());
        laneParams2.plusAssign("success", this.success);
        laneParams2.plusAssign("cost_time", this.costTime);
        return Unit.INSTANCE;
    }
}
