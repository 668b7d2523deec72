/*
 * Answers a media request from a preloaded video cache, honouring an HTTP Range header.
 * provideData looks up preload metadata for the schema's clientKey and this URL, locates the cache
 * file and checks the metadata against it, then derives a start and end offset from the request's
 * Range header. When start is at most end, the local file stream is skipped to the start and
 * returned. When start is past end, the bytes from start onward are fetched over the network
 * instead. Both answers carry status 206 with Accept-Ranges and Content-Range headers.
 */
package app.ui;

import android.content.Context;
import android.webkit.WebResourceRequest;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.INetworkApi;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.performance.video.MinisPreloadVideoMetadata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class RangeResourceProvider extends ProviderBase {
    /**
     * Optional: when it is null, or its clientKey is null or empty, provideData answers null
     * without touching the cache.
     */
    public final SchemaParserData schemaData;
    public final String url;
    /**
     * Must be non-null: provideData reads its request headers for logging before any check, and a
     * NullPointerException there is rethrown by the catch at the end.
     */
    public final WebResourceRequest webRequest;

    public RangeResourceProvider(SchemaParserData schemaParserData, String str, WebResourceRequest webResourceRequest) {
        this.schemaData = schemaParserData;
        this.url = str;
        this.webRequest = webResourceRequest;
    }

    /**
     * Constant flags, independent of the request: not reusable, cacheable, and the NO_REUSE wait
     * policy below.
     */
    @Override
    public boolean isReusable() {
        return false;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public ProviderWaitPolicy waitPolicy() {
        return ProviderWaitPolicy.NO_REUSE;
    }

    /**
     * Works through a chain of lookups (metadata, context, cache file, metadata validity). A
     * failure at any step logs, passes null to the callback and leaves handled false. Only the two
     * range branches set headers and a 206 status on resourceResponse and pass a StreamResult. The
     * callback is invoked exactly once on every path that finishes without throwing, and uuid is
     * used only in log messages.
     */
    @Override
    public void provideData(ResourceResponse resourceResponse, Function1<? super BaseResourceRef<?>, Unit> function1) {
        try {
            int logLevel = LogConfig.level;
            StringBuilderCache.release(StringBuilderCache.obtain().append("provideData, response: ").append(resourceResponse).append(", request: ").append(this.webRequest).append(", request headers: ").append(this.webRequest.getRequestHeaders()));
            String uuid = RequestIds.newUuid();
            SchemaParserData schemaParserData = this.schemaData;
            if (schemaParserData != null) {
                String clientKey = schemaParserData.clientKey;
                if (clientKey != null && clientKey.length() != 0) {
                    // The metadata supplies the content type, totalBytes and contentLengthInBytes
                    // used for the headers and the default end offset, so without it there is
                    // nothing to answer with.
                    MinisPreloadVideoMetadata preloadMetadata = PreloadMetadataReader.getPreloadMetadata(clientKey, this.url);
                    boolean handled;
                    if (preloadMetadata == null) {
                        MinisLogger.log("minis-MinisResourceProvider", "handleWrapStream, metadata is null, skip");
                        function1.invoke(null);
                        handled = false;
                    } else {
                        String videoUrl = this.url;
                        // The lookup is repeated with the same clientKey and URL; this second
                        // result only supplies the video type used to locate the cache file.
                        MinisPreloadVideoMetadata fileMetadata = PreloadMetadataReader.getPreloadMetadata(clientKey, videoUrl);
                        if (fileMetadata != null) {
                            String videoType = fileMetadata.getVideoType();
                            Context context2 = AppContextHolder.getAppContext();
                            if (context2 != null) {
                                // A null video type falls back to "mp4" when the cache file is
                                // resolved.
                                File cacheFile = VideoCacheFiles.getCacheFile(context2, clientKey, videoUrl, videoType == null ? "mp4" : videoType);
                                if (cacheFile != null) {
                                    // A null file and a file that does not exist both end with a
                                    // null callback; only an existing file is opened.
                                    if (cacheFile.exists()) {
                                        LocalFileInputStream inputStream = new LocalFileInputStream(cacheFile);
                                        StringBuilderCache.release(StringBuilderCache.obtain().append("getPreloadVideoFileInputStream, stream:").append(inputStream).append(", clientKey:").append(clientKey).append(", url:").append(videoUrl));
                                        // Validity is judged against the byte count the freshly
                                        // opened stream reports as available, so a cache file that
                                        // does not match the metadata is refused before any range
                                        // handling.
                                        boolean isMetaDataValid = PreloadMetadataReader.isMetaDataValid(preloadMetadata, (long) inputStream.available());
                                        if (!isMetaDataValid) {
                                            MinisLogger.log("minis-MinisResourceProvider", StringBuilderCache.release(StringBuilderCache.obtain().append("handleWrapStream, isMetaDataValid:").append(isMetaDataValid).append(", skip")));
                                            function1.invoke(null);
                                            handled = false;
                                        } else {
                                            // The parsing below yields fromRange and toRange. A
                                            // missing headers map or missing header leaves both at
                                            // 0, as does a value whose a0.LJJLI result has fewer
                                            // than two elements or whose second element yields an
                                            // empty list.
                                            Map<String, String> requestHeaders = this.webRequest.getRequestHeaders();
                                            long fromRange;
                                            long toRange;
                                            if (requestHeaders != null) {
                                                String range = requestHeaders.get("Range");
                                                // The exact key "Range" is tried first, then
                                                // "range"; other capitalisations are not looked up.
                                                if (range == null && (range = requestHeaders.get("range")) == null) {
                                                    fromRange = 0L;
                                                    toRange = 0L;
                                                } else {
                                                    MinisLogger.log("minis-MinisResourceProvider", StringBuilderCache.release(StringBuilderCache.obtain().append("getRange, request range: ").append(range)));
                                                    // The header value goes through a0.LJJLI with "=",
                                                    // and element 1 of that result through a0.LJJLI with
                                                    // "-". Element 0 of the second result gives the
                                                    // start, and element 1, if present, gives the end.
                                                    List rangeParts = a0.LJJLI(range, new String[]{"="}, 0, 6);
                                                    List bounds;
                                                    if (!rangeParts.isEmpty() && rangeParts.size() > 1
                                                            && !(bounds = a0.LJJLI((CharSequence) ListProtector.get(rangeParts, 1), new String[]{"-"}, 0, 6)).isEmpty()) {
                                                        // A start that does not parse as a long becomes 0
                                                        // instead of failing the request.
                                                        Long longOrNull = StringConversions.toLongOrNull((String) ListProtector.get(bounds, 0));
                                                        if (longOrNull != null) {
                                                            fromRange = longOrNull;
                                                        } else {
                                                            fromRange = 0L;
                                                        }
                                                        Long endOrNull;
                                                        if (bounds.size() > 1
                                                                && (endOrNull = StringConversions.toLongOrNull((String) ListProtector.get(bounds, 1))) != null) {
                                                            toRange = endOrNull;
                                                        } else {
                                                            // Without a usable end, the range runs to the last
                                                            // byte the metadata knows: with contentLengthInBytes
                                                            // 1000 the end is 999. A contentLengthInBytes of 0
                                                            // gives -1, so a start of 0 then takes the network
                                                            // branch below.
                                                            toRange = preloadMetadata.getContentLengthInBytes() - 1L;
                                                        }
                                                    } else {
                                                        fromRange = 0L;
                                                        toRange = 0L;
                                                    }
                                                }
                                            } else {
                                                fromRange = 0L;
                                                toRange = 0L;
                                            }
                                            MinisLogger.log("minis-MinisResourceProvider", StringBuilderCache.release(StringBuilderCache.obtain().append("getRange, fromRange:").append(fromRange).append(", toRange:").append(toRange)));
                                            // The pair only repackages the two offsets; from here
                                            // on longValue is the start and longValue2 the end.
                                            Pair pair = new Pair<>(fromRange, toRange);
                                            long longValue = ((Number) pair.getFirst()).longValue();
                                            long longValue2 = ((Number) pair.getSecond()).longValue();
                                            // A start past the end sends the request to the
                                            // network instead of the local file. For example,
                                            // start 1500 against a default end of 999.
                                            if (longValue > longValue2) {
                                                MinisLogger.log("minis-MinisResourceProvider", StringBuilderCache.release(StringBuilderCache.obtain().append("handleWrapStream, out of range (from: ").append(longValue).append(", to: ").append(longValue2).append(')')));
                                                String passUrl = this.url;
                                                Map commonHeaders = NetworkHeaders.commonHeaders();
                                                // The upstream range is open-ended from the start,
                                                // e.g. "bytes=1500-"; the end offset from the
                                                // request is not sent.
                                                String rangeValue = StringBuilderCache.release(StringBuilderCache.obtain().append("bytes=").append(longValue).append('-'));
                                                ArrayList<HttpHeader> headerList = new ArrayList<>();
                                                // Each common header is copied into headerList and
                                                // the Range header is appended after them. The
                                                // common headers are fetched again separately for
                                                // the downloadFile call itself.
                                                for (Map.Entry entry : (Set<Map.Entry>) commonHeaders.entrySet()) {
                                                    String key = (String) entry.getKey();
                                                    String value = (String) entry.getValue();
                                                    headerList.add(new HttpHeader(key, value));
                                                    int entryLogLevel = LogConfig.level;
                                                    StringBuilderCache.release(StringBuilderCache.obtain().append("add headers: ").append(key).append(", ").append(value));
                                                }
                                                headerList.add(new HttpHeader("Range", rangeValue));
                                                Pair networkStream;
                                                fetch:
                                                {
                                                    try {
                                                        String requestUrl = UrlUtils.addParam(passUrl, "x-tt-pns-dt-pass-id", "268959749");
                                                        // acquires and releases the lock before the request is made
                                                        synchronized (NetworkInitLock.get()) {
                                                        }
                                                        // A null call or a null response is treated the same
                                                        // as an unsuccessful response.
                                                        NetworkCall<TypedInput> call = ((INetworkApi) ServiceCreator.createService(INetworkApi.class, requestUrl)).downloadFile(false, -1, "", NetworkHeaders.commonHeaders(), headerList, null);
                                                        NetworkResponse response;
                                                        boolean successful;
                                                        if (call != null) {
                                                            response = call.execute();
                                                            if (response != null) {
                                                                successful = response.isSuccessful();
                                                            } else {
                                                                successful = false;
                                                            }
                                                        } else {
                                                            response = null;
                                                            successful = false;
                                                        }
                                                        int responseLogLevel = LogConfig.level;
                                                        StringBuilderCache.release(StringBuilderCache.obtain().append("getStreamSafety, response isSuccessful:").append(successful));
                                                        // Only a successful response with a non-null body
                                                        // and stream breaks out of the fetch block with a
                                                        // real stream and its content length. Every other
                                                        // outcome falls through to the empty fallback,
                                                        // including any Exception from building or executing
                                                        // the request.
                                                        if (response != null && response.isSuccessful()) {
                                                            long responseLength = ResponseUtils.contentLength(response);
                                                            StringBuilderCache.release(StringBuilderCache.obtain().append("getStreamSafety, response contentLength:").append(responseLength));
                                                            TypedInput input = (TypedInput) response.body;
                                                            if (input != null) {
                                                                InputStream stream = input.in();
                                                                if (stream != null) {
                                                                    OffsetInputStream offsetStream = new OffsetInputStream(stream, (int) longValue);
                                                                    StringBuilderCache.release(StringBuilderCache.obtain().append("getStreamSafety, finalStream, contentLength:").append(responseLength));
                                                                    networkStream = new Pair<>(offsetStream, responseLength);
                                                                    break fetch;
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        int errorLogLevel = LogConfig.level;
                                                        e.toString();
                                                    }
                                                    // Fallback: an empty stream with length 0, so the
                                                    // caller still gets a 206 answer, just with no body
                                                    // bytes.
                                                    ByteArrayInputStream emptyStream = new ByteArrayInputStream(new byte[0]);
                                                    OffsetInputStream offsetStream = new OffsetInputStream(emptyStream, (int) longValue);
                                                    networkStream = new Pair<>(offsetStream, 0L);
                                                }
                                                InputStream component1 = (InputStream) networkStream.getFirst();
                                                long longValue3 = ((Number) networkStream.getSecond()).longValue();
                                                // The map is created only if absent, so headers
                                                // already on resourceResponse are kept, and
                                                // Accept-Ranges and Content-Range are added or
                                                // overwritten.
                                                if (resourceResponse.headers == null) {
                                                    resourceResponse.headers = new LinkedHashMap<>();
                                                }
                                                resourceResponse.partialContent = true;
                                                resourceResponse.contentType = preloadMetadata.getContentType();
                                                Map<String, String> map = resourceResponse.headers;
                                                long j4;
                                                if (map != null) {
                                                    map.put("Accept-Ranges", "bytes");
                                                    // The end is start plus response length minus one:
                                                    // start 1500 with 500 bytes gives "bytes
                                                    // 1500-1999/total", and after the empty fallback the
                                                    // end is 1499. A negative length falls back to
                                                    // totalBytes minus one.
                                                    j4 = (longValue3 >= 0L ? longValue3 + longValue : preloadMetadata.getTotalBytes()) - 1L;
                                                    map.put("Content-Range", StringBuilderCache.release(StringBuilderCache.obtain().append("bytes ").append(longValue).append('-').append(j4).append('/').append(preloadMetadata.getTotalBytes())));
                                                } else {
                                                    j4 = longValue;
                                                }
                                                StringBuilder sb = StringBuilderCache.obtain().append("handleNetworkWrapStream, fromRange:").append(longValue).append(", toRange:").append(j4).append(", httpResponseHeaders:");
                                                Map<String, String> responseHeaders = resourceResponse.headers;
                                                StringBuilderCache.release(sb.append(GsonHelper.toJson(responseHeaders)));
                                                // available is read only for the log message and has
                                                // no effect on the response.
                                                int available2 = component1.available();
                                                StringBuilderCache.release(StringBuilderCache.obtain().append("handleNetworkWrapStream, inputStream:").append(component1).append(", uuid:").append(uuid).append(", pass url:").append(passUrl).append(", available:").append(available2));
                                                // The status is 206 whether or not the request
                                                // carried a Range header; the callback then receives
                                                // the network or fallback stream.
                                                resourceResponse.status = new Pair<>(206, "Partial Content");
                                                function1.invoke(new StreamResult(component1));
                                                handled = true;
                                            } else {
                                                // The local file branch reports the parsed range
                                                // against the metadata total and passes the file
                                                // stream positioned at fromRange. With no Range header
                                                // this reads "bytes 0-0/total".
                                                if (resourceResponse.headers == null) {
                                                    resourceResponse.headers = new LinkedHashMap<>();
                                                }
                                                resourceResponse.partialContent = true;
                                                resourceResponse.contentType = preloadMetadata.getContentType();
                                                Map<String, String> map3 = resourceResponse.headers;
                                                if (map3 != null) {
                                                    map3.put("Accept-Ranges", "bytes");
                                                    map3.put("Content-Range", StringBuilderCache.release(StringBuilderCache.obtain().append("bytes ").append(longValue).append('-').append(longValue2).append('/').append(preloadMetadata.getTotalBytes())));
                                                }
                                                StringBuilder sb = StringBuilderCache.obtain().append("fromRange:").append(longValue).append(", toRange:").append(longValue2).append(", httpResponseHeaders:");
                                                Map<String, String> responseHeaders = resourceResponse.headers;
                                                StringBuilderCache.release(sb.append(GsonHelper.toJson(responseHeaders)));
                                                // skip may pass over fewer bytes than asked, so it
                                                // repeats until fromRange bytes are gone; e.g. 4096
                                                // might go as 4000, then 96. A skip that returns 0
                                                // or less stops the loop, leaving the stream
                                                // wherever it reached.
                                                long toSkip = longValue;
                                                while (toSkip > 0L) {
                                                    long skipped = inputStream.skip(toSkip);
                                                    if (skipped <= 0L) {
                                                        break;
                                                    }
                                                    toSkip -= skipped;
                                                }
                                                // available is only logged; the stream handed on is
                                                // not read here.
                                                int available3 = inputStream.available();
                                                StringBuilderCache.release(StringBuilderCache.obtain().append("handleFileWrapStream, fileInputStream:").append(inputStream).append(", uuid:").append(uuid).append(", pass url:").append(this.url).append(", available:").append(available3));
                                                resourceResponse.status = new Pair<>(206, "Partial Content");
                                                // The open file stream passes to the callback inside
                                                // StreamResult and is not closed in this method.
                                                function1.invoke(new StreamResult(inputStream));
                                                handled = true;
                                            }
                                        }
                                    } else {
                                        StringBuilderCache.release(StringBuilderCache.obtain().append("getPreloadVideoFileInputStream, stream empty, clientKey:").append(clientKey).append(", url:").append(videoUrl));
                                        MinisLogger.log("minis-MinisResourceProvider", "handleWrapStream, fileInputStream is null, skip");
                                        function1.invoke(null);
                                        handled = false;
                                    }
                                } else {
                                    MinisLogger.log("minis-MinisResourceProvider", "handleWrapStream, fileInputStream is null, skip");
                                    function1.invoke(null);
                                    handled = false;
                                }
                            } else {
                                MinisLogger.log("minis-MinisResourceProvider", "handleWrapStream, fileInputStream is null, skip");
                                function1.invoke(null);
                                handled = false;
                            }
                        } else {
                            MinisLogger.log("minis-MinisResourceProvider", "handleWrapStream, fileInputStream is null, skip");
                            function1.invoke(null);
                            handled = false;
                        }
                    }
                    // handled only feeds this log line; the callback has already been invoked on
                    // every branch above.
                    MinisLogger.log("minis-MinisResourceProvider", StringBuilderCache.release(StringBuilderCache.obtain().append("provideData, handleFileWrapStream result:").append(handled).append(", url:").append(this.webRequest.getUrl())));
                    return;
                }
            }
            // Reached when schemaData is null or its clientKey is null or empty.
            MinisLogger.log("minis-MinisResourceProvider", "provideData, clientKey is empty");
            function1.invoke(null);
        } catch (Throwable thrown) {
            // Any Throwable is rethrown unchanged, including checked exceptions from available or
            // skip; if it occurs before the callback, the callback is not invoked for that
            // request.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getName() {
        return "MinisResourceProvider";
    }

    // rethrows checked exceptions from stream access without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
