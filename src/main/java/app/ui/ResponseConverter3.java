/*
 * Converts a TypedInput response body into a chunked result stream. The body stream is wrapped in
 * ChunkedInputStream, exposed as an ApiResponse3 of byte arrays and transformed through
 * ChunkFallbackDecoder with the body charset. When a progress callback exists, a ChunkHook is
 * created and closed by a ProgressResultListener when the stream completes or fails. The static
 * helpers copy request data onto result objects and record chunk timing.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.chunk.INetworkChunkPerformanceService;
import com.bytedance.retrofit2.mime.MimeUtil;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.n;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 手动实现 gson 数据解析，将外部传入的 function 转化为 token 监听器，并在数据解析完成之后代理到此监听
 *
 */
public final class ResponseConverter3<T> implements BodyConverter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final Function2<byte[], String, Unit> progressCallback;
    public final String tag;


    public ResponseConverter3(
            Gson gson,
            TypeAdapter<T> adapter,
            Function2<? super byte[], ? super String, Unit> callback,
            String tag
    ) {
        this.gson = gson;
        this.adapter = adapter;
        // Unchecked cast that narrows the wildcard types; generics are erased, so nothing is
        // checked at runtime.
        this.progressCallback = (Function2<byte[], String, Unit>) callback;
        this.tag = tag;
    }


    @Override
    public Object convert(Object value) {
        TypedInput typedInput = (TypedInput) value;

        // UTF-8 stays unless the MIME type yields a non-null charset.
        String charSet = "UTF-8";
        final String mimeType = typedInput.mimeType();
        if (mimeType != null) {
            String parsed = MimeUtil.parseCharset(mimeType, charSet);
            if (parsed != null) {
                charSet = parsed;
            }
        }
        ApiResponse3<byte[]> streamResponse = new ChunkedInputStream(typedInput.in()).toObservable();

        ChunkHook token = null;
        if (progressCallback != null) {
            // progress listener，请求响应期间，可能会回调数据进度的监听
            token = new ChunkHook(progressCallback, tag);
        }

        // The decoder receives the hook, which is null when no callback was given.
        DelegatingRequest tResultObservable = streamResponse.transform(
                new ChunkFallbackDecoder(this, charSet, streamResponse, token)
        );
        if (token != null) {
            // 结果流完成或失败时释放 token
            ProgressResultListener listenerProxy = new ProgressResultListener(token);
            // The ChunkedObservable built here subscribes to tResultObservable and reports each
            // event to listenerProxy, which closes the hook on completion or failure.
            return new DelegatingRequest(
                    new ChunkedObservable(
                            tResultObservable,
                            listenerProxy
                    ),
                    tResultObservable
            );
        }
        return tResultObservable;
    }


    /**
     * Each interface is checked on its own, so one result can receive request info, request id and
     * chunk buffer; release() runs last, after those values are set.
     */
    public static void bindRequest(Object result, ApiResponse3 chunkResult) {
        // 将请求相关数据传递给实现对应接口的结果对象
        if (result instanceof RequestLogProvider) {
            RequestLogProvider info = ((RequestLogProvider) result);
            if (info != null) {
                info.setRequestInfo(chunkResult.getRequestInfo());
            }
        }
        if (result instanceof RequestIdAware) {
            RequestIdAware log = ((RequestIdAware) result);
            if (log != null) {
                String requestId = chunkResult.requestId;
                log.setRequestId(requestId);
            }
        }
        if (result instanceof ChunkTimingAware) {
            ChunkTimingAware timer = ((ChunkTimingAware) result);
            if (timer != null) {
                ChunkBuffer stats = chunkResult.getBuffer();
                timer.setStats(stats);
            }
        }
        if (result instanceof Releasable10) {
            Releasable10 releasable10 = ((Releasable10) result);
            if (releasable10 != null) {
                releasable10.release();
            }
        }
    }

    /**
     * Acts only on results of type n, and only while the performance service exists and reports
     * isOpen(). Takes the last SearchLoadTiming from the buffer snapshot and passes the request
     * time and that entry's read timings to LJJIFFI under tsn_ labels. Any exception stops the
     * recording without failing the caller.
     */
    public static void recordTiming(Object result, ApiResponse3 chunkResult) {
        if (!(result instanceof n)) {
            return;
        }
        INetworkChunkPerformanceService service = ServiceManager.get().getService(
                INetworkChunkPerformanceService.class
        );
        if (service == null || !service.isOpen()) {
            return;
        }
        try {
            SearchLoadTiming tsn = ListUtils17.last(chunkResult.getBuffer().getSnapshot());

            ((n) result).LJJIFFI(chunkResult
                    .getRequestInfo().requestTime, "tsn_send");

            ((n) result).LJJIFFI(tsn.readStart, "tsn_read_start");
            ((n) result).LJJIFFI(tsn.duration, "tsn_read_each_start");
            ((n) result).LJJIFFI((long) tsn.readDuration, "tsn_read_each_dur");
            ((n) result).LJJIFFI(tsn.deadline, "tsn_read_each_end");
        } catch (Exception ignored) {
        }
    }
}
