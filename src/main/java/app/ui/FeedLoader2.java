/*
 * Loads one page of feed items. loadFeed numbers the request and runs the enabled primary handlers
 * to fill a request builder. It then sends the request through requestFeed and runs the enabled
 * secondary handlers over the returned items, recording timings and reporting success or failure.
 * Handlers whose tag is in the remote block list are dropped before either pass, and
 * processRequest picks an adaptive, parallel or serial runner from settings and the feed type.
 * requestFeed chooses among three fetch paths: a streamed call for pull type 12, a tracked variant
 * of that call, or the regular recommend call; the streamed paths decode a possibly gzipped
 * prefix, copy any remaining body bytes into player data in chunks, and record outcome codes in
 * shared static stats.
 */
package app.ui;

import Y.FeedRequestMapper;

import android.text.TextUtils;

import com.bytedance.common.jato.JatoXL;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.retrofit2.mime.TypedInput;
import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.api.FeedApi;
import com.ss.android.ugc.aweme.feed.api.recommend.ProcessorRemoteConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BitRate;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.ConvertHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Instances hold one feed API and three lazily built values; the static counter is shared by every
 * instance.
 */
public final class FeedLoader2 {
    /**
     * Shared across all instances and bumped once per loadFeed call, so each request gets the
     * value from before the increment: the first call gets 0, the next 1.
     */
    public static int requestSequence;
    public final FeedApi.RetrofitApi retrofitApi;
    /**
     * Handler list for the request-building pass in processRequest, built on first getValue by
     * PrimaryHandlersInit, which is given this loader.
     */
    public final LazyValue primaryHandlers$delegate;
    /**
     * Handler list for the post-response pass in fillFeed, built on first use the same way from
     * SecondaryHandlersInit.
     */
    public final LazyValue secondaryHandlers$delegate;
    /**
     * Created with LazyMode.NONE rather than through createSynchronized like the handler lists;
     * every runner created in this class is given this logger.
     */
    public final LazyValue logger$delegate;

    public FeedLoader2(FeedApi.RetrofitApi retrofitApi) {
        this.retrofitApi = retrofitApi;
        this.primaryHandlers$delegate = LazyFactory2.createSynchronized(new PrimaryHandlersInit(this));
        this.secondaryHandlers$delegate = LazyFactory2.createSynchronized(new SecondaryHandlersInit(this));
        this.logger$delegate = LazyFactory2.create(LazyMode.NONE, new LoggerInit());
    }

    /**
     * processRequest also logs through this which runner it chose.
     */
    public final Logger23 getLogger() {
        return (Logger23) this.logger$delegate.getValue();
    }

    /**
     * Runs the secondary handlers over the items returned by the server, always serially through a
     * FillContext, whatever the parallel settings; processRequest is the only place that picks
     * other runners.
     */
    public final void fillFeed(FeedRequestParams3 params, FeedItemList items) {
        List handlers = (List) this.secondaryHandlers$delegate.getValue();
        ArrayList enabledHandlers = new ArrayList<>();
        for (Object item : handlers) {
            FeedHandler handler = (FeedHandler) item;
            // Skip handlers blocked by the remote processor config.
            ProcessorRemoteConfig config = (ProcessorRemoteConfig) ProcessorConfigStore.remoteConfig.getValue();
            // A null config or a null block list keeps the handler; matching is by exact tag
            // through contains, so handlers tagged "a" and "b" with block list ["a"] leave only
            // "b".
            if (config != null) {
                ArrayList<String> blockList = config.blockList;
                if (blockList != null && blockList.contains(handler.getTag())) {
                    continue;
                }
            }
            // Enabled handlers keep their original order.
            enabledHandlers.add(item);
        }
        // FillContext receives the item list in the slot where processRequest passes the request
        // context, so the same runner type serves both passes.
        new FillContext<>(enabledHandlers, params, items, this.getLogger()).run();
    }

    /**
     * Runs one full request cycle and returns the filled item list; any exception is reported and
     * rethrown after total time is recorded, and the thread priority is reset in both cases.
     */
    public final FeedItemList loadFeed(FeedRequestParams3 params) {
        long t = System.currentTimeMillis();
        FeedItemList it;
        try {
            // When the feature flag is on, the calling thread's priority is raised for the
            // request's duration; the finally block checks the flag again before resetting.
            if (analysis_client_SharedPrefWrapper.areJatoFeatureEnable()) {
                JatoXL.setPriority(android.os.Process.myTid(), -1);
            }
            ConfigBuilder3 builder = new ConfigBuilder3();
            RequestContext4 context = new RequestContext4(builder);
            // Takes the current counter value, then increments it; the handlers see the sequence
            // through params.
            params.sequence = requestSequence++;
            // Must run before requestFeed, because requestFeed builds the outgoing message from
            // context.builder, which these handlers fill.
            this.processRequest(context, params);
            // Timing is optional; when present, requestTime covers only the handler pass above,
            // not the network call. Example: t = 1000 and processRequest returning at 1040 gives
            // requestTime 40.
            RequestTiming timing = params.timing;
            if (timing != null) {
                timing.requestTime = System.currentTimeMillis() - t;
            }
            // The pair's first element is the request config that was sent, reused for success
            // reporting; the second is the decoded item list.
            Pair<FeedRequest4, FeedItemList> result = this.requestFeed(context, params);
            it = result.getSecond();
            // processTime measures only fillFeed, and totalTime runs from t through the fill; in
            // the example above, a fill from 1300 to 1320 gives processTime 20 and totalTime 320.
            long t2 = System.currentTimeMillis();
            this.fillFeed(params, it);
            RequestTiming processTiming = params.timing;
            if (processTiming != null) {
                processTiming.processTime = System.currentTimeMillis() - t2;
            }
            RequestTiming totalTiming = params.timing;
            if (totalTiming != null) {
                totalTiming.totalTime = System.currentTimeMillis() - t;
            }
            FeedRequest4 request = result.getFirst();
            // Success is reported only after all three timings are written.
            FeedNetworkLogReporter.reportSuccess(params, request, it);
        } catch (Exception e) {
            RequestTiming timing = params.timing;
            if (timing != null) {
                timing.totalTime = System.currentTimeMillis() - t;
            }
            FeedNetworkLogReporter.reportFailure(params, e);
            // Rethrows the same exception; the compiler sees no checked exception from the try
            // body, so the method needs no throws clause.
            throw e;
        } finally {
            // Pairs with the setPriority call above and runs on success and failure alike.
            if (analysis_client_SharedPrefWrapper.areJatoFeatureEnable()) {
                JatoXL.resetPriority(android.os.Process.myTid());
            }
        }
        return it;
    }

    /**
     * Runs the enabled primary handlers against the request context so they can fill its builder
     * before requestFeed builds the message.
     */
    public final void processRequest(RequestContext4 context, FeedRequestParams3 params) {
        System.currentTimeMillis();
        List handlers = (List) this.primaryHandlers$delegate.getValue();
        ArrayList enabledHandlers = new ArrayList<>();
        // Same block-list filter as fillFeed, applied here to the primary handlers.
        for (Object item : handlers) {
            FeedHandler handler = (FeedHandler) item;
            // Skip handlers blocked by the remote processor config.
            ProcessorRemoteConfig config = (ProcessorRemoteConfig) ProcessorConfigStore.remoteConfig.getValue();
            if (config != null) {
                ArrayList<String> blockList = config.blockList;
                if (blockList != null && blockList.contains(handler.getTag())) {
                    continue;
                }
            }
            enabledHandlers.add(item);
        }
        FillContext processor;
        // An adaptive mode of exactly 1 wins over every parallel setting; any other value falls
        // through to the feed-type checks.
        if (((Number) ExperimentGate12.adaptiveMode.getValue()).intValue() == 1) {
            this.getLogger().log("processRequest. adaptive parallel process");
            processor = new AdaptiveFeedProcessor<>(enabledHandlers, params, context, this.getLogger());
        } else {
            // Parallel runs when the general parallel setting is on and feedType is 2, or the
            // refresh setting is on and feedType is 0, or the load-more setting is on and feedType
            // is 2; for example, feedType 0 with only the general setting on still runs serially.
            int feedType = params.feedType;
            if ((Boolean) ParallelFeedSetting.enabled.getValue() && feedType == 2
                    || (Boolean) ParallelProcessSettings.refreshEnabled.getValue() && feedType == 0
                    || (Boolean) ParallelProcessSettings.loadMoreEnabled.getValue() && feedType == 2) {
                this.getLogger().log("processRequest. parallel process");
                processor = new ParallelFeedProcessor<>(enabledHandlers, params, context, this.getLogger());
            } else {
                this.getLogger().log("processRequest. serial process");
                // The serial fallback also covers every feed type other than 0 and 2, whatever the
                // settings say.
                processor = new FillContext<>(enabledHandlers, params, context, this.getLogger());
            }
        }
        // Every runner is given the same filtered handler list, params, context and logger; only
        // the runner class differs.
        processor.run();
    }

    /**
     * Builds the request message from the context, chooses one of three fetch paths, and returns
     * the config that was sent paired with the decoded result; a streamed path that ends with no
     * result throws NullPointerException.
     */
    public final Pair<FeedRequest4, FeedItemList> requestFeed(RequestContext4 context, FeedRequestParams3 params) {
        try {
            // The begin result gates each endMethod call below, which runs before both
            // NullPointerException throws and before the normal return.
            boolean enable = MethodIDManager.beginMethod(137162);
            // Built once and shared by whichever fetch path runs, so every handler change to the
            // builder must come before this line.
            PbRequest pb = context.builder.build();
            // The FeedRequest4 created here is what loadFeed later receives as the pair's first
            // element for success reporting.
            RequestConfig2 requestConfig = new FeedRequest4(context);
            NetworkEnvironment environment = NetworkEnvironments.current;
            // Marks the cookie valid only when the cookie setting is enabled and a stored cookie
            // exists; TextUtils.isEmpty treats null as empty too.
            requestConfig.cookieValid = CookieSettings.isEnabled() && !TextUtils.isEmpty(CookieStore.getCookie());
            int pullMode = params.pullMode;
            FeedItemList list = null;
            Object result = null;
            // Breaking out of this label skips to building the returned pair; every other way out
            // of the two streamed paths throws.
            fetched: {
                // The first streamed path runs only for a nonzero pull mode and a message pull
                // type of exactly 12; a null pull type or any other value falls through to the
                // tracker check below.
                if (pullMode != 0) {
                    Integer pullType = pb.pull_type;
                    if (pullType != null && pullType.intValue() == 12) {
                        FeedApi.RetrofitApi api = this.retrofitApi;
                        // FeedStats2 is static and shared, so mode and error are cleared here
                        // before this request's outcome codes are recorded and reported.
                        FeedStats2.mode = 0;
                        FeedStats2.error = 0;
                        Response response;
                        try {
                            // A failed call records code 2, reports, and rethrows the cause
                            // wrapped in RuntimeException.
                            response = api.fetchInitialFeedStream(requestConfig, pb).execute();
                        } catch (Exception e) {
                            FeedStats2.error = 2;
                            FeedStats2.report();
                            throw new RuntimeException(e);
                        }
                        // A null or unsuccessful response takes the else branch, which records
                        // code 3 and leads to the NullPointerException below.
                        if (response != null && response.isSuccessful()) {
                            List<HttpHeader2> headers = response.rawResponse.headers;
                            // The parsed encoding supplies the gzipped flag and a sizes list: the
                            // first entry is used as the compressed prefix length and the second
                            // as the bitrate count.
                            ContentEncoding encoding = ContentEncodingParser.parse(headers);
                            String logId = null;
                            // Header names are compared ignoring case and the first match wins;
                            // with no match the request id stays null.
                            if (headers != null) {
                                for (HttpHeader2 header : headers) {
                                    if (StringsKt.equals("X-TT-LOGID", header.name, true)) {
                                        logId = header.value;
                                        break;
                                    }
                                }
                            }
                            InputStream stream;
                            try {
                                // The raw body stream is kept apart from the decoder input,
                                // because the chunk copy below goes on reading it after the
                                // prefix.
                                stream = ((TypedInput) response.body).in();
                            } catch (IOException e) {
                                FeedStats2.error = 5;
                                FeedStats2.report();
                                throw new RuntimeException(e);
                            }
                            InputStream input;
                            if (encoding.gzipped) {
                                // Example: sizes [3000, 2] reads the first 3000 body bytes into a
                                // buffer and gunzips only those, leaving the rest of the stream
                                // for the chunk copy; a size of 0 or less gunzips the whole stream
                                // and records code 4.
                                int headerSize = ((Number) ListProtector.get(encoding.sizes, 0)).intValue();
                                FeedStats2.headerSize = headerSize;
                                if (headerSize <= 0) {
                                    FeedStats2.error = 4;
                                    input = new GZIPInputStream(stream);
                                } else {
                                    // Only the first headerSize bytes hold the gzipped feed response.
                                    byte[] headerBytes = new byte[headerSize];
                                    // FeedStats2.headerSize was just set to headerSize, so this
                                    // reads exactly that many bytes, or fewer if the stream ends
                                    // first, in which case the tail of headerBytes stays zero.
                                    readFully(stream, headerBytes, FeedStats2.headerSize);
                                    input = new GZIPInputStream(new ByteArrayInputStream(headerBytes));
                                }
                                // Mode 2 marks a gzipped decode; it becomes 1 later if the chunk
                                // copy runs.
                                FeedStats2.mode = 2;
                            } else {
                                // An uncompressed body is decoded straight from the raw stream and
                                // also gets code 4.
                                FeedStats2.mode = 0;
                                FeedStats2.error = 4;
                                input = stream;
                            }
                            // Three nested labels route the outcome: breaking decodeFailed records
                            // code 7 and then reports, breaking reportPending only reports, and
                            // breaking reported skips reporting because it has already happened.
                            reported: {
                                reportPending: {
                                    decodeFailed: {
                                        ProtoFeedResponse feedResponse;
                                        try {
                                            // A null message and a decode exception both leave
                                            // list and result null; the exception path reports
                                            // code 6 first, then the shared path overwrites error
                                            // with 7 and reports again.
                                            feedResponse = ProtoFeedResponse.ADAPTER.decode(input);
                                            if (feedResponse == null) {
                                                break decodeFailed;
                                            }
                                        } catch (Exception e) {
                                            FeedStats2.error = 6;
                                            FeedStats2.report();
                                            AnyExtKt.logException(e);
                                            break decodeFailed;
                                        }
                                        // Converts the decoded message into the app's item list
                                        // model.
                                        list = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(feedResponse,
                                                null);
                                        result = list;
                                        // A converted list whose aweme list is null falls out of
                                        // this block and is reported with code 7, yet result is
                                        // already set, so the method still returns it.
                                        if (result != null && list.getAwemeList() != null) {
                                            // Stores the log id from the response headers as the
                                            // list's request id; a missing header stores null.
                                            list.setRequestId(logId);
                                            List<Aweme> awemeList = list.getAwemeList();
                                            if (awemeList != null) {
                                                Aweme aweme = ListProtector.get(awemeList, 0);
                                                if (aweme != null) {
                                                    aweme.getDesc();
                                                }
                                            }
                                            List<Aweme> awemeList1 = list.getAwemeList();
                                            if (awemeList1 != null) {
                                                Aweme aweme = ListProtector.get(awemeList1, 0);
                                                if (aweme != null) {
                                                    User author = aweme.getAuthor();
                                                    if (author != null) {
                                                        author.getNickname();
                                                    }
                                                }
                                            }
                                            List<Aweme> awemeList2 = list.getAwemeList();
                                            // Records the first item's aweme type; if the first
                                            // element cannot be fetched, the stat gets 0.
                                            if (awemeList2 != null && !awemeList2.isEmpty()) {
                                                List<Aweme> awemeList3 = list.getAwemeList();
                                                Aweme aweme;
                                                int awemeType;
                                                if (awemeList3 != null
                                                        && (aweme = ListProtector.get(awemeList3, 0)) != null) {
                                                    awemeType = aweme.getAwemeType();
                                                } else {
                                                    awemeType = 0;
                                                }
                                                FeedStats2.awemeType = awemeType;
                                            }
                                            // The chunk copy runs only when the body is gzipped,
                                            // the aweme list is non-empty, sizes has a second
                                            // entry and that entry is positive; otherwise a
                                            // gzipped response keeps mode 2 and goes straight to
                                            // reporting.
                                            if (encoding.gzipped) {
                                                List<Aweme> awemeList3 = list.getAwemeList();
                                                if (awemeList3 != null && !awemeList3.isEmpty()
                                                        && ((ArrayList) encoding.sizes).size() > 1
                                                        && ((Number) ListProtector.get(encoding.sizes, 1)).intValue() > 0) {
                                                    FeedStats2.bitrateCount = ((Number) ListProtector.get(encoding.sizes, 1)).intValue();
                                                    // An empty bitrate list on the first item records
                                                    // code 8, reports, and skips the pending report.
                                                    if (ListProtector.get(list.getItems(), 0).getVideo().getBitRate()
                                                            .isEmpty()) {
                                                        FeedStats2.error = 8;
                                                        FeedStats2.report();
                                                        break reported;
                                                    }
                                                    int written;
                                                    try {
                                                        // Size and url key come from the first bitrate of
                                                        // the first item and tag every progress report for
                                                        // this body.
                                                        long size = ((BitRate) ((Aweme) list.getItems().get(0))
                                                                .getVideo().getBitRate().get(0)).getPlayAddr().getSize();
                                                        String urlKey = ((BitRate) ((Aweme) list.getItems().get(0))
                                                                .getVideo().getBitRate().get(0)).getUrlKey();
                                                        // Stream the rest of the body into the player data in 100 KB chunks.
                                                        byte[] readBuffer = new byte[2048];
                                                        // Each read pulls at most 2048 bytes into
                                                        // readBuffer; they gather in a 102400-byte chunk
                                                        // that is reported each time it fills, and once more
                                                        // for the partial tail at the end.
                                                        byte[] chunk = new byte[102400];
                                                        // chunkLength is how full chunk is, offset is the
                                                        // body position of chunk's first byte, and totalRead
                                                        // counts the bytes consumed by completed loop
                                                        // iterations.
                                                        int chunkLength = 0;
                                                        int totalRead = 0;
                                                        long offset = 0L;
                                                        // The loop leaves only through the final report: at
                                                        // end of stream, on a read exception, or when
                                                        // copying leftover bytes fails.
                                                        while (true) {
                                                            int read;
                                                            copied: {
                                                                finished: {
                                                                    failed: {
                                                                        int copyLength;
                                                                        try {
                                                                            // End of stream sets written to 1 and jumps to the
                                                                            // final report with whatever partial chunk remains.
                                                                            read = stream.read(readBuffer);
                                                                            if (read == -1) {
                                                                                written = 1;
                                                                                break finished;
                                                                            }
                                                                            // copyLength becomes the smaller of the bytes read
                                                                            // and the space left in chunk.
                                                                            copyLength = 102400 - chunkLength;
                                                                            if (read <= copyLength) {
                                                                                copyLength = read;
                                                                            }
                                                                            System.arraycopy(readBuffer, 0, chunk, chunkLength, copyLength);
                                                                            chunkLength += copyLength;
                                                                            // When all the bytes read fit, the iteration ends
                                                                            // here and totalRead grows by read.
                                                                            if (copyLength >= read) {
                                                                                break copied;
                                                                            }
                                                                            // The chunk is now full. Example: with 101400 bytes
                                                                            // buffered and 2048 read, 1000 bytes fill the chunk,
                                                                            // it is reported at the current offset, offset grows
                                                                            // by 102400, and the 1048 leftover bytes move to the
                                                                            // chunk's start.
                                                                            PlayConstants.reportProgress(urlKey, size, offset, chunkLength, chunk);
                                                                            offset += (long) chunkLength;
                                                                            chunkLength = read - copyLength;
                                                                        } catch (Exception e) {
                                                                            // A failure in the read or the first copy jumps past
                                                                            // the leftover copy, marks written as 0, and reports
                                                                            // what is buffered.
                                                                            break failed;
                                                                        }
                                                                        try {
                                                                            System.arraycopy(readBuffer, copyLength, chunk, 0, chunkLength);
                                                                            break copied;
                                                                        } catch (Exception e) {
                                                                            // If the leftover copy fails, the buffered bytes are
                                                                            // dropped and the loop ends through the failure path
                                                                            // with an empty final report.
                                                                            chunkLength = 0;
                                                                        }
                                                                    }
                                                                    written = 0;
                                                                }
                                                                // Even a clean end of stream counts as not written
                                                                // when no iteration completed, since totalRead is
                                                                // still zero.
                                                                if (totalRead == 0) {
                                                                    written = 0;
                                                                }
                                                                // The final report always sends the current offset
                                                                // and fill level, which may be zero bytes.
                                                                PlayConstants.reportProgress(urlKey, size, offset, chunkLength, chunk);
                                                                break;
                                                            }
                                                            totalRead += read;
                                                        }
                                                    } catch (Exception e) {
                                                        // Any exception while fetching size or url key,
                                                        // including an index error, also counts as not
                                                        // written.
                                                        written = 0;
                                                    }
                                                    FeedStats2.mode = 1;
                                                    // Mode 1 marks that the chunk copy ran; error
                                                    // becomes 1 when written is 1 and 9 otherwise, then
                                                    // control falls to the single report.
                                                    FeedStats2.error = written != 0 ? 1 : 9;
                                                    break reportPending;
                                                }
                                            }
                                            // Reached when the chunk-copy conditions fail; a
                                            // gzipped body keeps mode 2.
                                            if (encoding.gzipped) {
                                                FeedStats2.mode = 2;
                                            }
                                            break reportPending;
                                        }
                                    }
                                    FeedStats2.error = 7;
                                }
                                FeedStats2.report();
                            }
                            // result is null only when decoding produced nothing; in that case,
                            // and after a failed response, the NullPointerException below is
                            // thrown.
                            if (result != null) {
                                break fetched;
                            }
                        } else {
                            FeedStats2.error = 3;
                            FeedStats2.report();
                        }
                        // endMethod runs before the throw, so the tracking begun above is closed
                        // on this path too.
                        NullPointerException e = new NullPointerException("feed result is null");
                        if (enable) {
                            MethodIDManager.endMethod();
                        }
                        throw e;
                    }
                }
                // The tracker path uses the same streamed call and decode as above, but every
                // outcome is also reported on a VideoRequestTracker built from the message's feed
                // source, and stats go to FeedStatsB.
                if (params.useVideoTracker) {
                    FeedApi.RetrofitApi api = this.retrofitApi;
                    VideoRequestTracker videoRequestTracker = new VideoRequestTracker(pb.feed_source);
                    // startTime marks the start of the call for the tracker's own result report.
                    videoRequestTracker.startTime = System.currentTimeMillis();
                    FeedStatsB.mode = 0;
                    FeedStatsB.error = 0;
                    Response response;
                    try {
                        response = api.fetchInitialFeedStream(requestConfig, pb).execute();
                    } catch (Exception e) {
                        // On a failed call, a non-null message is passed through
                        // StringUtils11.truncate with 500 into the tracker; the tracker then
                        // reports result 0 with its reason text, FeedStatsB gets code 2, and the
                        // exception is rethrown wrapped.
                        String message = e.getMessage();
                        try {
                            if (message != null) {
                                videoRequestTracker.errorMessage = StringUtils11.truncate(500, message);
                                result = Unit.INSTANCE;
                            }
                            NotItemList.constructor_impl(result);
                        } catch (Throwable failure) {
                            NotItemList.constructor_impl(new FailureHolder(failure));
                        }
                        videoRequestTracker.reportResult(0, "response_error");
                        FeedStatsB.error = 2;
                        FeedStatsB.report();
                        throw new RuntimeException(e);
                    }
                    if (response != null && response.isSuccessful()) {
                        List<HttpHeader2> headers = response.rawResponse.headers;
                        ContentEncoding encoding = ContentEncodingParser.parse(headers);
                        String logId = null;
                        if (headers != null) {
                            for (HttpHeader2 header : headers) {
                                if (StringsKt.equals("X-TT-LOGID", header.name, true)) {
                                    logId = header.value;
                                    break;
                                }
                            }
                        }
                        InputStream stream;
                        try {
                            stream = ((TypedInput) response.body).in();
                        } catch (IOException e) {
                            // Failing to open the body reports tracker result 0 with its reason
                            // and code 5 before rethrowing.
                            videoRequestTracker.reportResult(0, "response_input_fail");
                            FeedStatsB.error = 5;
                            FeedStatsB.report();
                            throw new RuntimeException(e);
                        }
                        InputStream input;
                        // The assignment also records the gzipped flag on the tracker; the prefix
                        // handling below matches the first path.
                        if (videoRequestTracker.gzipped = encoding.gzipped) {
                            int headerSize = ((Number) ListProtector.get(encoding.sizes, 0)).intValue();
                            FeedStatsB.headerSize = headerSize;
                            if (headerSize <= 0) {
                                FeedStatsB.error = 4;
                                input = new GZIPInputStream(stream);
                            } else {
                                // Only the first headerSize bytes hold the gzipped feed response.
                                byte[] headerBytes = new byte[headerSize];
                                readFully(stream, headerBytes, FeedStatsB.headerSize);
                                input = new GZIPInputStream(new ByteArrayInputStream(headerBytes));
                            }
                            FeedStatsB.mode = 2;
                        } else {
                            FeedStatsB.mode = 0;
                            FeedStatsB.error = 4;
                            input = stream;
                        }
                        List<Aweme> awemeList;
                        decoded: {
                            decodeFailed: {
                                ProtoFeedResponse feedResponse;
                                try {
                                    // An exception here sets the tracker's decodeError, records
                                    // code 6 and reports once, and the code-7 branch further down
                                    // reports again.
                                    feedResponse = ProtoFeedResponse.ADAPTER.decode(input);
                                    if (feedResponse == null) {
                                        break decodeFailed;
                                    }
                                } catch (Exception e) {
                                    videoRequestTracker.decodeError = 1;
                                    FeedStatsB.error = 6;
                                    FeedStatsB.report();
                                    AnyExtKt.logException(e);
                                    break decodeFailed;
                                }
                                list = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(feedResponse,
                                        null);
                                result = list;
                                // Hybrid entries are processed as soon as a message decodes,
                                // before result is checked; each vid that passes shouldRecord is
                                // stored and forwarded to the debug service when one is
                                // registered.
                                List<VideoConfig> hybridAbData = feedResponse.hybrid_ab_data;
                                if (hybridAbData != null) {
                                    ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(hybridAbData, 10));
                                    for (VideoConfig videoConfig : hybridAbData) {
                                        String vid = videoConfig.vid;
                                        if (AbVidChecker.shouldRecord(vid)) {
                                            AbVidStore.getInstance();
                                            AbVidStore.record(vid);
                                            INewUserDebugService service = ServiceManager.get()
                                                    .getService(INewUserDebugService.class);
                                            if (service != null) {
                                                service.onHybridVid(vid);
                                            }
                                        }
                                        // hasData is set for every entry, recorded or not, so any
                                        // non-empty list marks the tracker.
                                        videoRequestTracker.hasData = 1;
                                        mapped.add(Unit.INSTANCE);
                                    }
                                }
                                // result is non-null whenever conversion returned a list;
                                // awemeList then mirrors the list's own aweme list, which may
                                // still be null.
                                if (result != null) {
                                    awemeList = list.getAwemeList();
                                    break decoded;
                                }
                            }
                            awemeList = null;
                        }
                        // A null aweme list, whether from a failed decode or a conversion without
                        // one, takes the code 7 branch at the end with tracker result 1.
                        if (awemeList != null) {
                            list.setRequestId(logId);
                            List<Aweme> awemeList1 = list.getAwemeList();
                            if (awemeList1 != null) {
                                Aweme aweme = ListProtector.get(awemeList1, 0);
                                if (aweme != null) {
                                    aweme.getDesc();
                                }
                            }
                            List<Aweme> awemeList2 = list.getAwemeList();
                            if (awemeList2 != null) {
                                Aweme aweme = ListProtector.get(awemeList2, 0);
                                if (aweme != null) {
                                    User author = aweme.getAuthor();
                                    if (author != null) {
                                        author.getNickname();
                                    }
                                }
                            }
                            List<Aweme> awemeList3 = list.getAwemeList();
                            if (awemeList3 != null && !awemeList3.isEmpty()) {
                                List<Aweme> awemeList4 = list.getAwemeList();
                                Aweme aweme;
                                int awemeType;
                                if (awemeList4 != null && (aweme = ListProtector.get(awemeList4, 0)) != null) {
                                    awemeType = aweme.getAwemeType();
                                } else {
                                    awemeType = 0;
                                }
                                FeedStatsB.awemeType = awemeType;
                            }
                            List<Aweme> awemeList4;
                            // Same chunk-copy conditions as the first path; otherwise the branch
                            // below reports with tracker result 1 and keeps mode 2 for gzipped
                            // bodies.
                            if (encoding.gzipped && (awemeList4 = list.getAwemeList()) != null && !awemeList4.isEmpty()
                                    && ((ArrayList) encoding.sizes).size() > 1
                                    && ((Number) ListProtector.get(encoding.sizes, 1)).intValue() > 0) {
                                FeedStatsB.bitrateCount = ((Number) ListProtector.get(encoding.sizes, 1)).intValue();
                                List<Aweme> items = list.getItems();
                                Aweme aweme;
                                Video video;
                                List<BitRate> bitRate;
                                // Unlike the first path, each step to the first bitrate is
                                // null-checked here; any missing step records code 8 and reports
                                // the player-data-writing failure reason to the tracker.
                                if (items != null && (aweme = ListProtector.get(items, 0)) != null
                                        && (video = aweme.getVideo()) != null && (bitRate = video.getBitRate()) != null
                                        && !bitRate.isEmpty()) {
                                    int written;
                                    try {
                                        List<Aweme> items1 = list.getItems();
                                        Aweme aweme1;
                                        Video video1;
                                        BitRate rate;
                                        UrlModel playAddr;
                                        long size;
                                        // A missing item, video, bitrate or play address gives
                                        // size 0, and a missing url key gives an empty string,
                                        // rather than an exception.
                                        if (items1 != null && (aweme1 = items1.get(0)) != null
                                                && (video1 = aweme1.getVideo()) != null
                                                && (rate = (BitRate) video1.getBitRate().get(0)) != null
                                                && (playAddr = rate.getPlayAddr()) != null) {
                                            size = playAddr.getSize();
                                        } else {
                                            size = 0L;
                                        }
                                        List<Aweme> items2 = list.getItems();
                                        Aweme aweme2;
                                        Video video2;
                                        BitRate rate1;
                                        String urlKey;
                                        if (items2 == null || (aweme2 = items2.get(0)) == null
                                                || (video2 = aweme2.getVideo()) == null
                                                || (rate1 = (BitRate) video2.getBitRate().get(0)) == null
                                                || (urlKey = rate1.getUrlKey()) == null) {
                                            urlKey = "";
                                        }
                                        // Stream the rest of the body into the player data in 100 KB chunks.
                                        byte[] readBuffer = new byte[2048];
                                        // The chunk loop below behaves the same as in the first
                                        // path, including the written rules.
                                        byte[] chunk = new byte[102400];
                                        int chunkLength = 0;
                                        int totalRead = 0;
                                        long offset = 0L;
                                        while (true) {
                                            int read;
                                            copied: {
                                                finished: {
                                                    failed: {
                                                        int copyLength;
                                                        try {
                                                            read = stream.read(readBuffer);
                                                            if (read == -1) {
                                                                written = 1;
                                                                break finished;
                                                            }
                                                            copyLength = 102400 - chunkLength;
                                                            if (read <= copyLength) {
                                                                copyLength = read;
                                                            }
                                                            System.arraycopy(readBuffer, 0, chunk, chunkLength, copyLength);
                                                            chunkLength += copyLength;
                                                            if (copyLength >= read) {
                                                                break copied;
                                                            }
                                                            PlayConstants.reportProgress(urlKey, size, offset, chunkLength, chunk);
                                                            offset += (long) chunkLength;
                                                            chunkLength = read - copyLength;
                                                        } catch (Exception e) {
                                                            break failed;
                                                        }
                                                        try {
                                                            System.arraycopy(readBuffer, copyLength, chunk, 0, chunkLength);
                                                            break copied;
                                                        } catch (Exception e) {
                                                            chunkLength = 0;
                                                        }
                                                    }
                                                    written = 0;
                                                }
                                                if (totalRead == 0) {
                                                    written = 0;
                                                }
                                                PlayConstants.reportProgress(urlKey, size, offset, chunkLength, chunk);
                                                break;
                                            }
                                            totalRead += read;
                                        }
                                    } catch (Exception e) {
                                        written = 0;
                                    }
                                    // After the copy, the first item's id, description and author
                                    // nickname, each null when unavailable, are passed to the
                                    // debug service when one is registered.
                                    List<Aweme> awemeList5 = list.getAwemeList();
                                    Aweme firstAweme;
                                    String aid;
                                    if (awemeList5 != null && (firstAweme = ListProtector.get(awemeList5, 0)) != null) {
                                        aid = firstAweme.getAid();
                                    } else {
                                        aid = null;
                                    }
                                    List<Aweme> awemeList6 = list.getAwemeList();
                                    Aweme descAweme;
                                    String desc;
                                    if (awemeList6 != null && (descAweme = ListProtector.get(awemeList6, 0)) != null) {
                                        desc = descAweme.getDesc();
                                    } else {
                                        desc = null;
                                    }
                                    List<Aweme> awemeList7 = list.getAwemeList();
                                    Aweme authorAweme;
                                    User author;
                                    String nickname;
                                    if (awemeList7 != null && (authorAweme = ListProtector.get(awemeList7, 0)) != null
                                            && (author = authorAweme.getAuthor()) != null) {
                                        nickname = author.getNickname();
                                    } else {
                                        nickname = null;
                                    }
                                    INewUserDebugService service = ServiceManager.get()
                                            .getService(INewUserDebugService.class);
                                    if (service != null) {
                                        service.onFirstAweme(aid, desc, nickname);
                                    }
                                    // Unlike the first path, each branch here reports FeedStatsB
                                    // and the tracker result itself before leaving.
                                    FeedStatsB.mode = 1;
                                    FeedStatsB.error = written != 0 ? 1 : 9;
                                    FeedStatsB.report();
                                    videoRequestTracker.reportResult(1, "");
                                } else {
                                    FeedStatsB.error = 8;
                                    FeedStatsB.report();
                                    videoRequestTracker.reportResult(1, "fail_player_data_writing");
                                }
                            } else {
                                if (encoding.gzipped) {
                                    FeedStatsB.mode = 2;
                                }
                                FeedStatsB.report();
                                videoRequestTracker.reportResult(1, "");
                            }
                        } else {
                            FeedStatsB.error = 7;
                            FeedStatsB.report();
                            videoRequestTracker.reportResult(1, "");
                        }
                        // Same exit rule as the first path: a null result throws after closing
                        // method tracking.
                        if (result != null) {
                            break fetched;
                        }
                    } else {
                        videoRequestTracker.reportResult(0, "response_fail");
                        FeedStatsB.error = 3;
                        FeedStatsB.report();
                    }
                    NullPointerException e = new NullPointerException("feed result is null");
                    if (enable) {
                        MethodIDManager.endMethod();
                    }
                    throw e;
                }
                // Regular path, used when neither streamed path applies: a positive useNewFetch
                // value selects the call whose body is already an item list, otherwise the
                // composed response is converted.
                if (((Number) FetchSwitch.useNewFetch.getValue()).intValue() > 0) {
                    list = (FeedItemList) this.retrofitApi.postFetchRecommendFeedV2CallNew(requestConfig, pb).execute().body;
                    result = list;
                    if (params.feedType != 8) {
                        // The direct list's pbData is cleared for every feed type except 8, so
                        // only that type keeps it.
                        list.pbData = null;
                    }
                } else {
                    ComposePbAndJson composed = (ComposePbAndJson) this.retrofitApi.postFetchRecommendFeedV2Call(requestConfig, pb).execute().body;
                    String tag = FeedConstants2.tag;
                    // The mapper is built from params and 0, and its converted value becomes the
                    // result returned in the pair.
                    result = composed.convert(new FeedRequestMapper(params, 0));
                }
            }
            // The raw Pair holds the FeedRequest4 created above, typed here as RequestConfig2, and
            // the result object, which loadFeed reads as a FeedItemList.
            Pair pair = new Pair<>(requestConfig, result);
            if (enable) {
                MethodIDManager.endMethod();
            }
            return pair;
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as the IOException from GZIPInputStream or from the
            // header read, leave the method unwrapped even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Reads up to length bytes into buffer, looping until filled or the stream ends.
    private static void readFully(InputStream in, byte[] buffer, int length) throws IOException {
        // offset counts the bytes filled so far; each read asks only for the remaining length
        // minus offset bytes.
        int offset = 0;
        while (offset < length) {
            int n = in.read(buffer, offset, length - offset);
            // A negative count means end of stream; the loop stops and leaves the unfilled tail of
            // buffer untouched, with no error raised.
            if (n < 0) {
                break;
            }
            offset += n;
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so any throwable leaves unchanged; the RuntimeException return
        // type only lets callers put throw in front of the call, and the method never returns
        // normally.
        throw (T) thrown;
    }
}
