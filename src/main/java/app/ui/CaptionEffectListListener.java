/*
 * Takes the result of fetching the effect list for one caption key and turns it into a single
 * (key, effect) result on the continuation. On success it takes the first effect. If the effect
 * manager already has that effect downloaded, it resumes at once and logs success. Otherwise it
 * starts a download and hands the continuation and callbacks to a CaptionEffectDownloadListener,
 * which resumes later. A null or unusable list and a fetch failure both report through the failure
 * callback and resume with an exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import X._00x9;
import X._01ih;
import X._0nDM;
import X._0nF1;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionEffectListListener implements IFetchEffectListListener {
    public final _0nF1<_01ih<? extends Pair<String, ? extends Effect>>> continuation;
    public final CaptionTemplateData captionData;
    public final Function1<Integer, Unit> progressCallback;
    public final SuspendFunction3<String, Integer, String, Unit> failureCallback;
    public final String key;
    public final CaptionTemplateDataHelper templateHelper;
    public final long startTime;

    /**
     * Accepts the concrete CaptionReportAction and ProgressCallback but stores them under the
     * function interfaces, so they pass unchanged into the download listener.
     */
    public CaptionEffectListListener(
            CaptionReportAction failureCallback,
            String key,
            _0nDM continuation,
            CaptionTemplateDataHelper templateHelper,
            long startTime,
            CaptionTemplateData captionData,
            ProgressCallback progressCallback) {
        this.failureCallback = failureCallback;
        this.key = key;
        this.continuation = (_0nF1<_01ih<? extends Pair<String, ? extends Effect>>>) (_0nF1) continuation;
        this.templateHelper = templateHelper;
        this.startTime = startTime;
        this.captionData = captionData;
        this.progressCallback = progressCallback;
    }

    @Override
    public final void onSuccess(Object response) {
        List effectList = (List) response;
        Pair<String, String> pair;
        String resID;
        Effect effect = null;
        // A null list, or a null result from ListUtils10.firstOrNull, falls through to the
        // response-null failure at the end of the method.
        if (effectList != null && (effect = (Effect) ListUtils10.firstOrNull(effectList)) != null) {
            // The effect is already downloaded: no download starts, and the continuation resumes
            // synchronously inside this callback.
            if (this.templateHelper.effectManager.isDownloaded(effect)) {
                _0nF1 continuation = this.continuation;
                String effectKey = this.key;

                Pair resultPair = new Pair(effectKey, effect);

                _01ih.constructor_impl(resultPair);

                continuation.resumeWith(_01ih.box_impl(resultPair));

                CaptionReporter captionReporter = this.templateHelper.captionReporter;
                if (captionReporter != null) {
                    long currentTimeMillis = System.currentTimeMillis() - this.startTime;
                    String pairSecond = null;
                    pair = CaptionPairParser.parse(this.key);

                    if (pair != null) {
                        pairSecond = pair.getSecond();
                    }
                    resID = this.captionData.resID;
                    // Status 0 with the final flag true marks success without a download, whereas
                    // the download listener passes false.
                    captionReporter.logStickerDetail(0,
                            currentTimeMillis,
                            null,
                            pairSecond,
                            CaptionTemplateDataHelper.getResourceTag(this.captionData,
                                    this.key),
                            resID,
                            null,
                            true);
                }
                // Returning here keeps the download and failure branches from running after the
                // continuation has resumed.
                return;
            }
            // The continuation is not resumed in this branch. The download listener resumes it on
            // success or failure, so this callback returns with the caller still waiting.
            this.templateHelper.effectManager.downloadEffect(effect,
                    new CaptionEffectDownloadListener(this.continuation,
                            this.key,
                            effect,
                            this.templateHelper,
                            this.startTime,
                            this.captionData,
                            this.failureCallback,
                            this.progressCallback));
            return;
        }
        // The code 1 and the message "response null" are fixed for this case, so an empty list
        // logs code 1 through the failure callback.
        if (this.failureCallback != null) {
            this.failureCallback.invoke(this.key,
                    1,
                    "response null");
        }

        _0nF1 continuation = this.continuation;
        _00x9 resultFailure = new _00x9(new RuntimeException("response null"));

        _01ih.constructor_impl(resultFailure);

        continuation.resumeWith(_01ih.box_impl(resultFailure));
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        String msg = "unknown error";
        // exceptionResult may be null. In that case the error code defaults to 1 and the message
        // stays "unknown error".
        Exception exception = exceptionResult != null ? exceptionResult.getException() : null;
        if (exception == null) {
            exception = new RuntimeException("unknown error");
        }
        SuspendFunction3<String, Integer, String, Unit> callback = this.failureCallback;
        if (callback != null) {
            String effectKey = this.key;
            Integer errorCode = exceptionResult != null ? exceptionResult.getErrorCode() : 1;

            if (exceptionResult != null) {
                String resultMsg = exceptionResult.getMsg();
                if (resultMsg != null) {
                    msg = resultMsg;
                }
            }
            callback.invoke(effectKey,
                    errorCode,
                    msg);
        }
        // The real or substitute exception is wrapped in _00x9, and the continuation resumes only
        // after the callback has run.
        _0nF1<_01ih<? extends Pair<String, ? extends Effect>>> continuation = this.continuation;
        _00x9 resultFailure = new _00x9(exception);

        _01ih.constructor_impl(resultFailure);

        continuation.resumeWith(_01ih.box_impl(resultFailure));
    }
}
