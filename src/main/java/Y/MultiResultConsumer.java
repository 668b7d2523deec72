/*
 * Passes one accepted value to one of five static handlers, chosen by the type code fixed at
 * construction. Each handler reads the shared target and argument fields through casts that must
 * match that code. The handlers update a team-rank sticker's presenters after a successful insert,
 * reset ranking entrance state and report a failed rank query, turn a GET or POST HTTP response
 * into a message result for a callback, and cache and deliver a loaded badge bitmap. Each handler
 * sits inside a TraceLogger begin/end pair that carries its own label.
 */
package Y;

import common.AbsMessageClient;
import app.ui.ApiException;
import app.ui.ApiResponse;
import app.ui.ApiServerException;
import common.BadgeBitmapCallback;
import common.CollectionUtils;
import common.Consumer2;
import app.ui.CronetException;
import common.EmptyList2;
import app.ui.ErrorReporter18;
import app.ui.ErrorResponse;
import app.ui.EventName2;
import app.ui.GiftListResultEvent;
import app.ui.Header3;
import app.ui.HttpHeader2;
import app.ui.IntHolder;
import app.ui.JsonUtils9;
import common.LiveBadgeCache;
import app.ui.Logger26;
import common.MessageCallback;
import common.MessageFailure;
import common.MessageResponseBuilder;
import common.MessageResponseData;
import common.MessageResult;
import common.MessageSuccess;
import app.ui.RankEntranceReporter;
import app.ui.RankGroupType;
import app.ui.RankingEntranceController;
import app.ui.RankSettleInfo;
import app.ui.ServiceErrorBase;
import common.StringBuilderUtils;
import app.ui.TeamRankStickerView;
import app.ui.TraceLogger;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.retrofit2.mime.TypedByteArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

// One consumer class for several callbacks; type selects which one runs.
public class MultiResultConsumer implements Consumer2 {

    /**
     * Picks the handler in accept: 0 insert result, 1 rank query error, 2 GET response, 3 POST
     * response, 4 badge bitmap.
     */
    public final int type;

    /**
     * Object the handler acts on, such as a TeamRankStickerView for 0 or an ImageModel for 4. If
     * its class doesn't match type, the handler's cast throws ClassCastException.
     */
    public Object target;

    /**
     * Extra input whose expected class also depends on type: RankSettleInfo, IntHolder,
     * MessageCallback or BadgeBitmapCallback.
     */
    public Object argument;


    /**
     * Stores the values unchecked, so a mismatch between type and the two objects only shows up
     * when accept runs.
     */
    public MultiResultConsumer(Object target, Object argument,int type) {
        this.type = type;
        this.target=target;
        this.argument=argument;
    }

    /**
     * The presenter updates run only when the GiftListResultEvent reports success; otherwise
     * nothing changes. In order, the countdown and dual presenters are bound to the same settle
     * info, the duration presenter starts and the rank presenter is released.
     */
    public static final void onInsertResult(MultiResultConsumer data, Object result) {
        TraceLogger.begin("TeamRankStickerView@c2c8.insert$1$1");

        if (((GiftListResultEvent) result).success) {
            ((TeamRankStickerView) data.target).countdownPresenter.bind((RankSettleInfo) data.argument);
            ((TeamRankStickerView) data.target).durationPresenter.start();
            ((TeamRankStickerView) data.target).dualPresenter.bind((RankSettleInfo) data.argument);
            ((TeamRankStickerView) data.target).rankPresenter.release();
        }

        TraceLogger.end("TeamRankStickerView@c2c8.insert$1$1");
    }

    /**
     * Clears all three result collections, marks the first screen done and refreshes the view, so
     * the entrance shows empty before anything is reported. A holder value of exactly 1 builds
     * show-event JSON; any other value reports a plain failure event.
     */
    public static final void onRankQueryError(MultiResultConsumer data, Object obj) {
        TraceLogger.begin("RankEntranceManager@d691.queryRankEntranceData$rankDisposable$2");

        String xTtLogIdOrLogId;
        Throwable e = (Throwable) obj;
        RankingEntranceController rankingController = ((RankEntranceManager) data.target).rankingController;
        rankingController.rankGroups.clear();
        rankingController.resultsGroups.clear();
        rankingController.rankEntranceResults.clear();
        ((RankEntranceManager) data.target).priorityManager.setFirstScreenDone(true);
        ((RankEntranceManager) data.target).updateView();
        if (((IntHolder) data.argument).element == 1) {
            DataChannel dataChannel = ((RankEntranceManager) data.target).dataChannel;
            JSONObject passBackBySchema = new JSONObject();
            JSONObject duration = new JSONObject();
            JSONObject extra = new JSONObject();
            JSONObject eventData = new JSONObject();
            xTtLogIdOrLogId = "";
            JsonUtils9.putString("current_entrance_rank_type", "", passBackBySchema);
            JsonUtils9.putInt(RankGroupType.DEFAULT.getType(), "group_type", passBackBySchema);
            RankEntranceReporter.addRoomAndRankInfo(dataChannel, extra, null);
            // firstDisplayTime is a once-only latch shared across calls: only the first report
            // sees zero, sets it to now and records the time since startTime. For example,
            // startTime 1000 and now 1450 give event_duration 450, and later calls take the else
            // branch.
            if (RankEntranceReporter.firstDisplayTime == 0L) {
                RankEntranceReporter.firstDisplayTime = System.currentTimeMillis();
                JsonUtils9.putLong("event_duration", RankEntranceReporter.firstDisplayTime - RankEntranceReporter.startTime, duration);
                JsonUtils9.putLong("event_duration", RankEntranceReporter.firstDisplayTime - RankEntranceReporter.startTime, extra);
                JsonUtils9.putString("data_source", "entrance", extra);
                RankEntranceReporter.addErrorInfo(e, extra);
                String logId;
                // The log id depends on the exception type, checked as ApiException, then
                // ApiServerException, then CronetException. Any other type, or a null id, leaves
                // the empty string, and then xLogId is not added.
                if (e instanceof ApiException) {
                    logId = ((ApiException) e).getxTtLogId();
                    if (logId != null) {
                        xTtLogIdOrLogId = logId;
                    }
                } else if (e instanceof ApiServerException) {
                    logId = ((ApiServerException) e).getLogId();
                    if (logId != null) {
                        xTtLogIdOrLogId = logId;
                    }
                } else if (e instanceof CronetException) {
                    logId = ((ServiceErrorBase) e).traceCode;
                    if (logId != null) {
                        xTtLogIdOrLogId = logId;
                    }
                }

                if (!TextUtils.isEmpty(xTtLogIdOrLogId)) {
                    JsonUtils9.putString("xLogId", xTtLogIdOrLogId, extra);
                }

                JsonUtils9.putObject("extra", eventData, extra);
                ErrorReporter18.report(EventName2.create("ttlive_ranklist_entrance_show"), passBackBySchema, duration, eventData);
            } else {
                // Later displays set the shared changeReason and go through reportShow with a
                // false flag.
                RankEntranceReporter.changeReason = "change_by_roomverify_message";
                RankEntranceReporter.reportShow(false, passBackBySchema, duration, extra);
            }
        } else {
            // Any holder value other than 1 skips the show event and reports the throwable as a
            // failure.
            RankEntranceReporter.reportEvent(((RankEntranceManager) data.target).dataChannel, "failure", e);
        }
        TraceLogger.end("RankEntranceManager@d691.queryRankEntranceData$rankDisposable$2");
    }

    /**
     * Converts a GET response into a MessageResult and passes it to the MessageCallback in
     * argument. A successful response gives a MessageSuccess with the status code, status message,
     * copied headers and raw body bytes. Otherwise the status and extracted log id are logged, and
     * a MessageFailure with a generic exception is delivered.
     */
    public static final void onGetResponse(MultiResultConsumer data, Object obj) {
        TraceLogger.begin("AbsMessageClient@e08f.get$1");

        MessageResult messageResult;
        ErrorResponse response = ((ApiResponse) obj).result;
        if (response.isSuccessful()) {
            // The body must be a TypedByteArray; any other body type makes this cast throw.
            byte[] bytes = ((TypedByteArray) response.body).getBytes();
            List list = response.headers;
            // A null header list becomes the empty list, so the copy loop runs zero times instead
            // of throwing.
            if (list == null) {
                list = EmptyList2.INSTANCE;
            }

            ArrayList<Header3> headers = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            for (HttpHeader2 header : (List<HttpHeader2>) list) {
                // Copies each header as a key/value pair, keeping its order and any duplicates.
                headers.add(new Header3(header.key, header.value));
            }
            // Only the builder's data object is filled and wrapped; the builder itself is not
            // kept.
            MessageResponseBuilder builder = new MessageResponseBuilder();
            int statusCode = response.statusCode;
            MessageResponseData responseData = builder.data;
            responseData.statusCode = statusCode;
            responseData.statusMessage = response.statusMessage;
            responseData.headers = headers;
            responseData.body = bytes;
            messageResult = new MessageSuccess<>(responseData);
        } else {
            String extractLogId = AbsMessageClient.extractLogId(response);
            Logger26.log("AbsMessageClient",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("http post response failed, code: ").append(response.statusCode)
                    .append(". logId: ").append(extractLogId)));
            Exception exception = new Exception("response failed");
            messageResult = new MessageFailure<>(exception);
        }
        ((MessageCallback) data.argument).onResult(messageResult);

        TraceLogger.end("AbsMessageClient@e08f.get$1");
    }

    /**
     * Same conversion as onGetResponse, applied to a POST response; both give identical result
     * shapes and log identical failure text.
     */
    public static final void onPostResponse(MultiResultConsumer data, Object obj) {
        TraceLogger.begin("AbsMessageClient@e08f.post$1");

        MessageResult messageResult;
        ErrorResponse response = ((ApiResponse) obj).result;
        if (response.isSuccessful()) {
            byte[] bytes = ((TypedByteArray) response.body).getBytes();
            List list = response.headers;
            // A null header list falls back to the empty list here too.
            if (list == null) {
                list = EmptyList2.INSTANCE;
            }

            ArrayList<Header3> headers = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            for (HttpHeader2 header : (List<HttpHeader2>) list) {
                headers.add(new Header3(header.key, header.value));
            }
            MessageResponseBuilder builder = new MessageResponseBuilder();
            int statusCode = response.statusCode;
            MessageResponseData responseData = builder.data;
            responseData.statusCode = statusCode;
            responseData.statusMessage = response.statusMessage;
            responseData.headers = headers;
            responseData.body = bytes;
            messageResult = new MessageSuccess<>(responseData);
        } else {
            String extractLogId = AbsMessageClient.extractLogId(response);
            Logger26.log("AbsMessageClient",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("http post response failed, code: ").append(response.statusCode)
                    .append(". logId: ").append(extractLogId)));
            Exception exception = new Exception("response failed");
            messageResult = new MessageFailure<>(exception);
        }
        ((MessageCallback) data.argument).onResult(messageResult);

        TraceLogger.end("AbsMessageClient@e08f.post$1");
    }

    /**
     * Delivers a badge bitmap through a weak-reference cache keyed by image URI. If the cache
     * holds a live, unrecycled bitmap for the URI, that one goes to the callback in place of the
     * new bitmap. A null bitmap calls onFail, and a null callback means nothing is delivered.
     */
    public static final void onBadgeBitmapLoaded(MultiResultConsumer data, Object obj) {
        TraceLogger.begin("LiveBadgeLoadUtil@e077.loadBitmap$1");

        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            if (((ImageModel) data.target).getUri() != null) {
                HashMap bitmapCache = LiveBadgeCache.bitmapCache;
                Reference bitmapReference = (Reference) bitmapCache.get(((ImageModel) data.target).getUri());
                if (bitmapReference != null) {
                    Bitmap cacheBitmap = (Bitmap) bitmapReference.get();
                    // A cleared reference or a recycled bitmap counts as a miss, and the entry is
                    // overwritten below.
                    if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                        BadgeBitmapCallback badgeBitmapCallback = (BadgeBitmapCallback) data.argument;
                        if (badgeBitmapCallback != null) {
                            badgeBitmapCallback.onSuccess(cacheBitmap);
                        }

                        // This early return has to close the trace itself, because it skips the
                        // end call at the bottom.
                        TraceLogger.end("LiveBadgeLoadUtil@e077.loadBitmap$1");

                        return;
                    }
                }
                // A recycled bitmap is never cached, but it is still delivered below.
                if (!bitmap.isRecycled()) {
                    bitmapCache.put(((ImageModel) data.target).getUri(), new WeakReference<>(bitmap));
                }
            }
            // Also reached when the image has no URI; the cache is then skipped entirely.
            BadgeBitmapCallback badgeBitmapCallback = (BadgeBitmapCallback) data.argument;
            if (badgeBitmapCallback != null) {
                badgeBitmapCallback.onSuccess(bitmap);
            }
        } else {
            BadgeBitmapCallback badgeBitmapCallback = (BadgeBitmapCallback) data.argument;
            if (badgeBitmapCallback != null) {
                new IllegalStateException();
                badgeBitmapCallback.onFail();
            }
        }

        TraceLogger.end("LiveBadgeLoadUtil@e077.loadBitmap$1");
    }

    @Override
    public final void accept(Object obj) {
        // For a type with no matching case, the value is dropped silently.
        switch (type) {
            case 0:
                onInsertResult((MultiResultConsumer) this, obj);
                break;
            case 1:
                onRankQueryError((MultiResultConsumer) this, obj);
                break;
            case 2:
                onGetResponse((MultiResultConsumer) this, obj);
                break;
            case 3:
                onPostResponse((MultiResultConsumer) this, obj);
                break;
            case 4:
                onBadgeBitmapLoaded((MultiResultConsumer) this, obj);
                break;
        }
    }
}
