/*
 * Runs as a coroutine body that passes the current download state's video and photos to the
 * publish service, which adds an AIGC watermark where needed. invoke and create each build a fresh
 * instance from the continuation. invokeSuspend does all the work in one step and never returns
 * the suspended marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.AIGCInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoWatermarkCoroutine extends SuspendLambdaBase implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("DownloadPhotoGlobal@bbdf.onShareSuccess$4$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed prior result is rethrown here, before any service work.
        ResultUtils.throwOnFailure(result);
        IExternalService externalService = ServiceManager.get().getService(IExternalService.class);
        IAVPublishService publishService = externalService.publishService();

        Aweme aweme = DownloadState8.currentAweme;
        // The video and photos come from shared static download state, with the photos turned into
        // a list before they are handed over.
        List photoList = ListUtils10.toList(DownloadState8.photos);

        Aweme currentAweme = DownloadState8.currentAweme;
        // The label type defaults to 0 when there is no current video or it has no AIGC info; the
        // video is read again from the static state rather than reusing aweme.
        int aigcLabelType = 0;
        if (currentAweme != null) {
            AIGCInfo aigcInfo = currentAweme.aigcInfo;
            if (aigcInfo != null) {
                aigcLabelType = aigcInfo.getAIGCLabelType();
            }
        }

        publishService.readImageAndAddAIGCWatermarkIfNeed(aweme, photoList, aigcLabelType);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DownloadPhotoGlobal@bbdf.onShareSuccess$4$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke ignores the scope and runs the new instance's body at once, with Unit as the
        // result.
        return new PhotoWatermarkCoroutine((CoroutineContinuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public PhotoWatermarkCoroutine(CoroutineContinuation<? super PhotoWatermarkCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PhotoWatermarkCoroutine((CoroutineContinuation) continuation);
    }
}
