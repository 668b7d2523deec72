/*
 * Serves as one reusable callback for thirteen unrelated asynchronous results, chosen by kind.
 * Each instance carries a target object and a callback or extra value. accept hands the emitted
 * value, together with the instance, to the matching static handler, and each handler casts target
 * and callback to the types it expects. The handlers cover countdown requests that report a
 * success flag and an error code, billboard icons inserted as a text span, address list loading,
 * OCR and object-detection results posted to an overlay view, a model-fetch trigger, and circular
 * image loading. Every handler brackets its work in a TraceLogger begin/end pair.
 */
package Y;

import X.ApiResponse;
import X.ArrayUtils;
import X.AddressListHelperKt;
import X.AddressListView;
import X.AddressSyncCoroutine;
import X.CoroutineDispatchers;
import X.Consumer2;
import X.DisplayUtils3;
import X.DrawableSpan3;
import X.EditorContext2;
import X.EmptyList2;
import X.EventBus4;
import X.FeatureGate54;
import X.FetchAIMattingModelsDisposableJob;
import X.JsonMapUtils6;
import X.Logger26;
import X.NormalizedRect;
import X.OcrResult;
import X.RectOverlayView2;
import X.RotatedRect;
import X.RoundableBitmapDrawable;
import X.RoundableDrawable;
import X.ToastUtils;
import X.TraceLogger;
import X.ValueTriple;
import X.YoloResult;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.widget.GameLiveBillboardWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.config.VisualSearchOcrConfig;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressListData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.NoticeDialogMessage;
import com.ss.android.ugc.aweme.feed.adapter.widget.game.GamePreviewBillboardWidget;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class CallbackConsumer3 implements Consumer2 {
    /**
     * Fixes both the handler and the meaning of target and callback. A kind paired with objects of
     * the wrong types throws ClassCastException in the handler.
     */
    public final int kind;
    /**
     * The object a handler acts on, such as a view model, widget, view, fragment, coroutine scope
     * or Context, depending on kind.
     */
    public Object target;
    /**
     * Either a listener to notify or a value the handler needs, such as a SpannableStringBuilder,
     * Bitmap or EditorContext2, depending on kind.
     */
    public Object callback;

    public CallbackConsumer3(Object target, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    /**
     * Logs, shows a toast, then reports (true, 0) to the optional Function2 listener. Here a null
     * callback is skipped.
     */
    public static final void onUpdateCountDownForAllSuccess(CallbackConsumer3 self, Object resp) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$1");
        CountDownForAllV2AnchorViewModel vm = (CountDownForAllV2AnchorViewModel) self.target;
        // Dereferences target, so a null target fails here with NullPointerException before
        // anything is logged.
        vm.getClass();
        Logger26.info("CountDownForAllV2AnchorViewModel", "updateCountDownForAll successfully");
        ToastUtils.show(R.string.uy6);
        Function2 cb = (Function2) self.callback;
        if (cb != null) cb.invoke(Boolean.TRUE, 0);
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$1");
    }

    /**
     * Passes false plus the code that PlaybookUtilKt derives from the Throwable, so the listener
     * can tell a failure apart from the success code 0.
     */
    public static final void onUpdateCountDownForAllFailure(CallbackConsumer3 self, Object err) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$2");
        Throwable t = (Throwable) err;
        CountDownForAllV2AnchorViewModel vm = (CountDownForAllV2AnchorViewModel) self.target;
        vm.getClass();
        Logger26.error("CountDownForAllV2AnchorViewModel", "updateCountDownForAll failure");
        Function2 cb = (Function2) self.callback;
        if (cb != null) cb.invoke(Boolean.FALSE, PlaybookUtilKt.getErrorCodeOf(t));
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateCountDownForAll$2");
    }

    /**
     * Unlike kinds 0 and 1, this handler calls the listener without a null check, so kind 2 needs
     * a non-null Function2.
     */
    public static final void onUpdateUserPlaySettingsSuccess(CallbackConsumer3 self, Object any) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$1");
        CountDownForAllV2AnchorViewModel vm = (CountDownForAllV2AnchorViewModel) self.target;
        vm.getClass();
        Logger26.info("CountDownForAllV2AnchorViewModel", "updateUserPlaySettings successfully");
        Function2 cb = (Function2) self.callback;
        cb.invoke(Boolean.TRUE, 0);
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$1");
    }

    /**
     * Also calls the listener unguarded: kind 3 needs a non-null callback, and the emitted value
     * must be a Throwable.
     */
    public static final void onUpdateUserPlaySettingsFailure(CallbackConsumer3 self, Object err) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$2");
        Throwable t = (Throwable) err;
        CountDownForAllV2AnchorViewModel vm = (CountDownForAllV2AnchorViewModel) self.target;
        vm.getClass();
        Logger26.warn("CountDownForAllV2AnchorViewModel", "updateUserPlaySettings failure");
        Function2 cb = (Function2) self.callback;
        cb.invoke(Boolean.FALSE, PlaybookUtilKt.getErrorCodeOf(t));
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.updateUserPlaySettings$2");
    }

    /**
     * Success for starting the countdown: reports (true, 0) to the listener, which must be
     * non-null.
     */
    public static final void onStartCountDownForAllSuccess(CallbackConsumer3 self, Object resp) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$1");
        CountDownForAllV2AnchorViewModel vm = (CountDownForAllV2AnchorViewModel) self.target;
        vm.getClass();
        Logger26.info("CountDownForAllV2AnchorViewModel", "startCountDownForAll successfully");
        Function2 cb = (Function2) self.callback;
        cb.invoke(Boolean.TRUE, 0);
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$1");
    }

    /**
     * Failure for starting the countdown, logged at info level like the success path. The listener
     * gets false and the derived error code.
     */
    public static final void onStartCountDownForAllFailure(CallbackConsumer3 self, Object err) {
        TraceLogger.begin("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$2");
        Throwable t = (Throwable) err;
        CountDownForAllV2AnchorViewModel vm = (CountDownForAllV2AnchorViewModel) self.target;
        vm.getClass();
        Logger26.info("CountDownForAllV2AnchorViewModel", "startCountDownForAll failure");
        Function2 cb = (Function2) self.callback;
        cb.invoke(Boolean.FALSE, PlaybookUtilKt.getErrorCodeOf(t));
        TraceLogger.end("CountDownForAllV2AnchorViewModel@4368.startCountDownForAll$2");
    }

    /**
     * Puts a loaded icon at the start of the billboard text. A null drawable leaves the notice
     * text as it was.
     */
    public static final void onLiveBillboardIconLoaded(CallbackConsumer3 self, Object bmp) {
        TraceLogger.begin("GameLiveBillboardWidget@ac83.showGameBillboardView$2$2");
        Drawable drawable = (Drawable) bmp;
        if (drawable != null) {
            GameLiveBillboardWidget w = (GameLiveBillboardWidget) self.target;
            SpannableStringBuilder ssb = (SpannableStringBuilder) self.callback;
            // Sets the icon to 14.3 by 16 dp, converted to pixels and truncated to int.
            drawable.setBounds(0, 0, (int) DisplayUtils3.dpToPx(14.3f), (int) DisplayUtils3.dpToPx(16.0f));
            DrawableSpan3 span = new DrawableSpan3(drawable);
            // Kept on the widget before the span is applied, so the widget holds the span even if
            // setSpan fails.
            w.billboardSpan = span;
            try {
                // Covers the first character with flag 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE. On an
                // empty builder, setSpan throws IndexOutOfBoundsException, which is swallowed, so
                // the text below is still set without the icon.
                ssb.setSpan(span, 0, 1, 33);
            } catch (Throwable ignore) {
            }
            w.getNoticeView().setText(ssb);
        }
        TraceLogger.end("GameLiveBillboardWidget@ac83.showGameBillboardView$2$2");
    }

    /**
     * Applies an address list response to the view. The emitted value must be an ApiResponse whose
     * body is a Response carrying AddressListData.
     */
    public static final void onAddressListLoaded(CallbackConsumer3 self, Object resp) {
        TraceLogger.begin("IAddressListViewModel@9425.getAddressList$1");
        ApiResponse wrapped = (ApiResponse) resp;
        Response api = (Response) wrapped.body;
        AddressListData data = (AddressListData) api.data;

        // A notice dialog is requested only when the claim is overdue and both the data and its
        // message are present. The message is sent as JSON through the event bus.
        if (api.isClaimOverdue()) {
            if (data != null) {
                NoticeDialogMessage msg = data.noticeDialogMessage;
                if (msg != null) {
                    EventBus4.getInstance().post("ec_show_notice_dialog", JsonMapUtils6.toJson(msg));
                }
            }
        }
        ((AddressListView) self.target).setRefreshing(false);
        // A failed response code or null data sets page status 3, and neither the listener nor the
        // sync is run.
        if (!api.isCodeOK() || data == null) {
            ((AddressListView) self.target).setPageStatus(3);
        } else {
            // The data is applied before the optional listener runs, so the listener sees the
            // updated view.
            AddressListHelperKt.applyAddressListData((AddressListView) self.target, data);
            Function0 cb = (Function0) self.callback;
            if (cb != null) cb.invoke();
            String curId = ((AddressListView) self.target).getCurrentAddressId();
            // Only when the view has no current address id, null or empty, does a background
            // coroutine start to sync one from the loaded data.
            if (curId == null || curId.length() == 0) {
                AddressListView view = (AddressListView) self.target;
                view.launchCoroutine(CoroutineDispatchers.BACKGROUND, new AddressSyncCoroutine(data, view, null));
            }
        }
        TraceLogger.end("IAddressListViewModel@9425.getAddressList$1");
    }

    /**
     * Filters OCR output and hands the kept lines to the fragment's overlay. The value must be a
     * Map, and a missing or non-list "final_output" yields no results.
     */
    public static final void onOcrDetected(CallbackConsumer3 self, Object r) {
        TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$1");
        Object finalOutput = ((Map) r).get("final_output");
        List<ValueTriple> tripleList = (finalOutput instanceof List<?>) ? (List<ValueTriple>) finalOutput : null;
        ArrayList<OcrResult> ocrList = new ArrayList<>();
        if (tripleList != null) {
            for (ValueTriple triple : tripleList) {
                // Only the first candidate of each entry is used. It is a pair of recognized text
                // and probability.
                Pair pair = (Pair) ListProtector.get((List) triple.getFirst(), 0);
                RotatedRect rect = (RotatedRect) triple.getSecond();
                if (rect != null) {
                    double prob = ((Number) pair.getSecond()).floatValue();
                    FeatureGate54.INSTANCE.getClass();
                    double thr = ((VisualSearchOcrConfig) FeatureGate54.ocrConfig.getValue()).ocrProbabilityThreshold;
                    // A line is kept only if its probability reaches the configured threshold, its
                    // angle lies within -5 to 5 degrees inclusive, and its normalized points
                    // exist. For example, probability 0.82 with threshold 0.6 and angle 3.2 is
                    // kept, while angle -7 is dropped.
                    if (prob >= thr) {
                        float angle = rect.angle;
                        if (angle <= 5.0f && angle >= -5.0f) {
                            PointF[] points = rect.normalizePoints;
                            if (points != null) {
                                ocrList.add(new OcrResult(
                                        points,
                                        (String) pair.getFirst(),
                                        ((Number) pair.getSecond()).floatValue(),
                                        rect.angle,
                                        Integer.valueOf(rect.lineNumber)
                                ));
                            }
                        }
                    }
                }
            }
        }
        // With no surviving lines, ocrTexts keeps its previous value and nothing is posted.
        if (ocrList.size() > 0) {
            VisualSearchBackgroundFragmentV2 frag = (VisualSearchBackgroundFragmentV2) self.target;
            frag.ocrTexts = ocrList;
            RectOverlayView2 overlay = frag.overlayView;
            if (overlay != null) {
                Function1 cb = (Function1) self.callback;
                // Posted to the overlay's own queue, so the runnable runs later with the overlay,
                // the fragment and the listener.
                HandlerHook.viewPost(overlay, new TripleRefRunnable(overlay, frag, cb, 7));
            }
        }
        TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$1");
    }

    /**
     * Turns object-detection output into normalized boxes on the fragment. A missing or non-list
     * "yolox_ret" leaves detectionResults untouched.
     */
    public static final void onObjectsDetected(CallbackConsumer3 self, Object r) {
        TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.startObjectDetecting$1");
        Object yolo = ((Map) r).get("yolox_ret");
        List<?> data = (yolo instanceof List<?>) ? (List<?>) yolo : null;
        if (data != null) {
            // Clears the old results even though they are replaced below, so anything holding that
            // list sees it emptied.
            if (((VisualSearchBackgroundFragmentV2) self.target).detectionResults.size() > 0) {
                ((VisualSearchBackgroundFragmentV2) self.target).detectionResults.clear();
            }
            VisualSearchBackgroundFragmentV2 frag = (VisualSearchBackgroundFragmentV2) self.target;
            // The cropped bitmap whose size normalizes the detection coordinates.
            Bitmap croppedBitmap = (Bitmap) self.callback;
            List<?> data2 = data;
            frag.getClass();
            ArrayList<YoloResult> resultList = new ArrayList<>();

            if (!data2.isEmpty()) {
                Iterator<?> bbIt = data2.iterator();
                while (bbIt.hasNext()) {
                    // Each element must be a float[] of at least four values, or indexing below
                    // throws.
                    float[] detection = (float[]) bbIt.next();
                    // Values 0 and 2 are divided by the width, and values 1 and 3 by the height,
                    // in double to avoid integer truncation. For example, on a 400 by 300 bitmap,
                    // [100, 150, 200, 60, ...] gives 0.25, 0.5, 0.5 and 0.2.
                    double w = (double) detection[0] / croppedBitmap.getWidth();
                    double h = (double) detection[1] / croppedBitmap.getHeight();
                    double x = (double) detection[2] / croppedBitmap.getWidth();
                    double y = (double) detection[3] / croppedBitmap.getHeight();
                    NormalizedRect bb = new NormalizedRect(w, h, x, y);
                    // the scores are the values after the first five
                    int scoreCount = detection.length - 5;
                    List scoreList;
                    if (scoreCount > 0) {
                        int length = detection.length;
                        if (scoreCount >= length) {
                            scoreList = ArrayUtils.toList(detection);
                        } else if (scoreCount == 1) {
                            scoreList = Collections.singletonList(detection[length - 1]);
                        } else {
                            ArrayList<Float> tail = new ArrayList<>(scoreCount);
                            for (int idx = length - scoreCount; idx < length; idx++) {
                                tail.add(Float.valueOf(detection[idx]));
                            }
                            scoreList = tail;
                        }
                    } else {
                        // Five or fewer values leave no scores, so best stays 0.
                        scoreList = EmptyList2.INSTANCE;
                    }
                    // The best score is the maximum over the score list. For example, scores 0.1,
                    // 0.7 and 0.4 give 0.7.
                    float best = 0.0f;
                    Iterator it = scoreList.iterator();
                    if (it.hasNext()) {
                        float max = ((Number) it.next()).floatValue();
                        while (it.hasNext()) max = Math.max(max, ((Number) it.next()).floatValue());
                        best = max;
                    }
                    // Every result gets the same class index 4, whatever the scores are.
                    int classIndex = 4;
                    resultList.add(new YoloResult(bb, best, classIndex));
                }
            }

            // Replaced even when the input list was empty, so an empty result set still clears the
            // old boxes and triggers the post.
            frag.detectionResults = resultList;
            RectOverlayView2 overlay = frag.overlayView;
            if (overlay != null) {
                HandlerHook.viewPost(overlay, new SingleRefRunnable(frag, 64));
            }
        }
        TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.startObjectDetecting$1");
    }

    /**
     * Starts the model-fetch job when the owner is next resumed, unless the code is exactly -1. A
     * null code or any other value, such as 0, launches it.
     */
    public static final void onAIMattingModelsFetched(CallbackConsumer3 self, Object errorCode) {
        TraceLogger.begin("AIMattingFetcher@ef35.fetchAIMattingModels$disposable$1");
        Integer code = (Integer) errorCode;
        if (code == null || -1 != code.intValue()) {
            LifecycleCoroutineScope scope = (LifecycleCoroutineScope) self.target;
            scope.launchWhenResumed(new FetchAIMattingModelsDisposableJob((EditorContext2) self.callback, null));
        }
        TraceLogger.end("AIMattingFetcher@ef35.fetchAIMattingModels$disposable$1");
    }

    /**
     * Same icon handling as onLiveBillboardIconLoaded, but for the preview widget. A null drawable
     * changes nothing.
     */
    public static final void onPreviewBillboardIconLoaded(CallbackConsumer3 self, Object bmp) {
        TraceLogger.begin("GamePreviewBillboardWidget@eef6.showGameBillboardView$1$2$2");
        Drawable drawable = (Drawable) bmp;
        if (drawable != null) {
            GamePreviewBillboardWidget w = (GamePreviewBillboardWidget) self.target;
            SpannableStringBuilder ssb = (SpannableStringBuilder) self.callback;
            drawable.setBounds(0, 0, (int) DisplayUtils3.dpToPx(14.3f), (int) DisplayUtils3.dpToPx(16.0f));
            DrawableSpan3 span = new DrawableSpan3(drawable);
            w.billboardSpan = span;
            try {
                // Flag 33 is SPAN_INCLUSIVE_EXCLUSIVE over the first character. Any failure is
                // swallowed, so the text is still set.
                ssb.setSpan(span, 0, 1, 33);
            } catch (Throwable ignore) {
            }
            w.getNoticeView().setText(ssb);
        }
        TraceLogger.end("GamePreviewBillboardWidget@eef6.showGameBillboardView$1$2$2");
    }

    /**
     * Wraps a loaded bitmap as a circular drawable for the listener. A null or recycled bitmap is
     * skipped without notifying it.
     */
    public static final void onCircleImageLoaded(CallbackConsumer3 self, Object bmp) {
        TraceLogger.begin("ImageUtilsForScreenShot@c8a.loadCircleImage$1");
        Bitmap src = (Bitmap) bmp;
        if (src != null && !src.isRecycled()) {
            // target must be a Context, since its Resources are passed to the drawable.
            Resources res = ((Context) self.target).getResources();
            RoundableDrawable drawable = new RoundableBitmapDrawable(res, src);
            drawable.makeCircular();
            Function1 out = (Function1) self.callback;
            // Invoked without a null check, so kind 12 needs a non-null Function1.
            out.invoke(drawable);
        }
        TraceLogger.end("ImageUtilsForScreenShot@c8a.loadCircleImage$1");
    }

    @Override
    public final void accept(Object r) {
        // Kinds 0 to 12 each map to one handler. Any other kind does nothing with the value.
        switch (kind) {
            case 0:
                onUpdateCountDownForAllSuccess(this, r);
                break;
            case 1:
                onUpdateCountDownForAllFailure(this, r);
                break;
            case 2:
                onUpdateUserPlaySettingsSuccess(this, r);
                break;
            case 3:
                onUpdateUserPlaySettingsFailure(this, r);
                break;
            case 4:
                onStartCountDownForAllSuccess(this, r);
                break;
            case 5:
                onStartCountDownForAllFailure(this, r);
                break;
            case 6:
                onLiveBillboardIconLoaded(this, r);
                break;
            case 7:
                onAddressListLoaded(this, r);
                break;
            case 8:
                onOcrDetected(this, r);
                break;
            case 9:
                onObjectsDetected(this, r);
                break;
            case 10:
                onAIMattingModelsFetched(this, r);
                break;
            case 11:
                onPreviewBillboardIconLoaded(this, r);
                break;
            case 12:
                onCircleImageLoaded(this, r);
                break;
        }
    }

}
