/*
 * Success consumer that logs, at info level inside matching trace markers, the code and message
 * carried in a ReportMLBBHeroResponse wrapped in a BaseResponse.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import webcast.api.game.ReportMLBBHeroResponse;

/**
 * 上报MLBB英雄信息成功处理器
 */
public final class ReportMlbbHeroSuccessHandler<T> implements Consumer2 {

    public static final ReportMlbbHeroSuccessHandler INSTANCE = new ReportMlbbHeroSuccessHandler<>();

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("GameMLBBHeroInferModule@7906.reportMLBBHeroInfoToServer$disposable$1");
        BaseResponse response = (BaseResponse) obj;
        // The payload is cast to ReportMLBBHeroResponse before its inner data is read.
        ReportMLBBHeroResponse.ResponseData data = ((ReportMLBBHeroResponse) response.data).data;
        // When the inner data is null, both code and message are logged as "null", e.g. "code:
        // null, msg: null".
        Integer code = data != null ? Integer.valueOf(data.code) : null;
        ReportMLBBHeroResponse.ResponseData data2 = ((ReportMLBBHeroResponse) response.data).data;
        String msg = data2 != null ? data2.message : null;
        Logger26.info("GameMLBBHeroInferModule", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("reportMLBBHeroInfoToServer. succeeded, code: ").append(code).append(", msg: ").append(msg)));
        TraceLogger.end("GameMLBBHeroInferModule@7906.reportMLBBHeroInfoToServer$disposable$1");
    }
}
