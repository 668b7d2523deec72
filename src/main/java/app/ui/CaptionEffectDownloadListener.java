/*
 * Bridges an effect download to a waiting continuation for one caption effect. onProgress forwards
 * the progress value to the progress callback. onSuccess resumes the continuation with the (key,
 * effect) pair and then logs timing to the template helper's reporter. onFail reports the error
 * through the failure callback and then resumes with the exception. CaptionEffectListListener
 * creates one when the listed effect is not yet downloaded, handing over its key, start time and
 * callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._00x9;
import X._01ih;
import X._0nF1;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionEffectDownloadListener implements IEffectDownloadProgressListener {
    public final _0nF1<_01ih<? extends Pair<String, ? extends Effect>>> continuation;
    public final Effect effect;
    public final String key;
    public final CaptionTemplateData captionData;
    public final SuspendFunction3<String, Integer, String, Unit> failureCallback;
    public final Function1<Integer, Unit> progressCallback;
    /**
     * Carried over from the list listener, so the logged duration runs from that same start point
     * through the end of the download.
     */
    public final long startTime;
    public final CaptionTemplateDataHelper templateHelper;

    public CaptionEffectDownloadListener(_0nF1<? super _01ih<? extends Pair<String, ? extends Effect>>> continuation,
            String key,
            Effect effect,
            CaptionTemplateDataHelper templateHelper,
            long startTime,
            CaptionTemplateData captionData,
            SuspendFunction3<? super String, ? super Integer, ? super String, Unit> failureCallback,
            Function1<? super Integer, Unit> progressCallback) {
        this.continuation = (_0nF1<_01ih<? extends Pair<String, ? extends Effect>>>) (_0nF1) continuation;
        this.key = key;
        this.effect = effect;
        this.templateHelper = templateHelper;
        this.startTime = startTime;
        this.captionData = captionData;
        this.failureCallback = (SuspendFunction3<String, Integer, String, Unit>) failureCallback;
        this.progressCallback = (Function1<Integer, Unit>) progressCallback;
    }

    @Override
    public final void onStart(Effect effect) {
    }

    @Override
    public final void onProgress(Effect effect,
            int progress,
            long total) {
        // Only the progress value is forwarded; the total argument is dropped.
        progressCallback.invoke(progress);
    }

    @Override
    public final void onSuccess(Object response) {
        _0nF1<_01ih<? extends Pair<String, ? extends Effect>>> continuation = this.continuation;
        String effectKey = this.key;
        Effect downloadedEffect = this.effect;

        Pair pair = new Pair(effectKey, downloadedEffect);

        _01ih.constructor_impl(pair);
        // The continuation is resumed before any reporting, so the caller already has the effect
        // when logging starts.
        continuation.resumeWith(_01ih.box_impl(pair));

        CaptionReporter captionReporter = this.templateHelper.captionReporter;
        if (captionReporter != null) {
            // Elapsed milliseconds; for example, a start of 1000 and a current time of 1450 logs
            // 450.
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            String pairSecond = null;
            Pair<String, String> parsedPair;
            // When CaptionPairParser returns null for the key, the second part is logged as null.
            parsedPair = CaptionPairParser.parse(this.key);
            if (parsedPair != null) {
                pairSecond = parsedPair.getSecond();
            }
            // Status 0 marks success. The final false separates this download path from the
            // already-downloaded path in CaptionEffectListListener, which passes true.
            captionReporter.logStickerDetail(0,
                    currentTimeMillis,
                    null,
                    pairSecond,
                    CaptionTemplateDataHelper.getResourceTag(this.captionData,
                            this.key),
                    this.captionData.resID,
                    null,
                    false);
        }
    }

    @Override
    public final void onFail(Effect effect,
            ExceptionResult exceptionResult) {
        // A missing inner exception is replaced, so the continuation always resumes with a
        // non-null throwable.
        Exception exception = exceptionResult.getException();
        if (exception == null) {
            exception = new RuntimeException("unknown error");
        }
        // The failure callback gets the raw error code and message before the continuation
        // resumes.
        SuspendFunction3<String, Integer, String, Unit> callback = this.failureCallback;
        if (callback != null) {
            callback.invoke(this.key,
                    exceptionResult.getErrorCode(),
                    exceptionResult.getMsg());
        }
        _0nF1<_01ih<? extends Pair<String, ? extends Effect>>> continuation = this.continuation;
        _00x9 resultFailure = new _00x9(exception);

        _01ih.constructor_impl(resultFailure);
        continuation.resumeWith(_01ih.box_impl(resultFailure));
    }
}
