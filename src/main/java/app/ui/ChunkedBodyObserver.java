/*
 * Receives decoded byte chunks and uses only the first one as a JSON response model. That chunk is
 * parsed with the context's Gson adapter and given the response's request info. If the model's
 * originQuery field is non-null, the model and that string go to ResultCacheConverterFactory's
 * dispatchResult. Later chunks, completion and failure go to stream.downstream. While downstream
 * is null they are queued in stream.pending as tasks that repeat the same call.
 */
package app.ui;

import com.bytedance.retrofit2.mime.MimeUtil;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public final class ChunkedBodyObserver implements ChunkObserver<byte[]> {
    public boolean parsed;
    public final ChunkedInputStream stream;
    public final ResponseSource2 responseSource;
    public final ApiResponse3 apiResponse;

    public ChunkedBodyObserver(ChunkedInputStream stream, JsonResponseContext requestContext, ApiResponse3 apiResponse) {
        this.stream = stream;
        this.responseSource = requestContext;
        this.apiResponse = apiResponse;
    }

    @Override
    public void onComplete() {
        // A queued task re-checks downstream when it runs, so it queues itself again if downstream
        // is still null.
        if (stream.downstream != null) {
            stream.downstream.onComplete();
        } else {
            stream.pending.add(this::onComplete);
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        if (stream.downstream != null) {
            stream.downstream.onFailed(throwable);
        } else {
            stream.pending.add(() -> onFailed(throwable));
        }
    }

    @Override
    public void onNext(byte[] body) {
        if (!parsed) {
            // 首个数据块解析为响应模型，读取其 originQuery 并分发
            ResponseSource2 responseSource = this.responseSource;
            ApiResponse3 apiResponse = this.apiResponse;
            JsonResponseContext context = (JsonResponseContext) responseSource;
            GsonBodyParser parser = context.parser;
            TypedInput input = context.input;
            // Every error, including the RuntimeException rethrown below, is dropped by the outer
            // catch, so parsed is set after the first chunk whatever happens.
            try {
                // The body charset comes from the context's MIME type and defaults to UTF-8.
                String charset = input.mimeType() != null ? MimeUtil.parseCharset(input.mimeType(), "UTF-8") : "UTF-8";
                try (InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(body), charset)) {
                    Object response = parser.adapter.read(parser.gson.LJIIL(reader));
                    if (response instanceof RequestLogProvider) {
                        if (apiResponse.getRequestInfo() == null) {
                            apiResponse.infoSetter = new RequestInfoSetter(response, apiResponse);
                        }
                        ((RequestLogProvider)response).setRequestInfo(apiResponse.getRequestInfo());
                    }
                    // getDeclaredField looks only at the model's own class; a missing field throws
                    // and ends the dispatch for this chunk.
                    Field field = response.getClass().getDeclaredField("originQuery");
                    field.setAccessible(true);
                    String originQueryString = (String) field.get(response);
                    if (originQueryString != null) {
                        ResultCacheConverterFactory.getInstance().dispatchResult(response, originQueryString);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } catch (Throwable t) {
            }
            parsed = true;
        } else {
            if (stream.downstream != null) {
                stream.downstream.onNext(body);
            } else {
                stream.pending.add(() -> onNext(body));
            }
        }
    }
}
