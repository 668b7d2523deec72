/*
 * Turns an effect-channel fetch into a single result on a continuation and logs the outcome with
 * logStickerEdit through the template helper's reporter. A response counts as usable only when it
 * is non-null and the list chosen by categoryMode is non-empty; otherwise it fails with "response
 * null". Success logs status 0 and resumes with the response itself. Both failure paths log status
 * 1 and resume with an exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import X._00x9;
import X._01ih;
import X._03KS;
import X._0nBu;

public final class ChannelResponseListener2 implements IFetchEffectChannelListener {
    /**
     * Chooses which list must be non-empty: true checks the category response list, false checks
     * the all-category effects list.
     */
    public final boolean categoryMode;
    public final _03KS<_01ih<? extends EffectChannelResponse>> continuation;
    public final String key;
    public final long startTime;
    public final CaptionTemplateDataHelper templateHelper;

    public ChannelResponseListener2(boolean categoryMode,
            CaptionTemplateDataHelper templateHelper,
            String key,
            long startTime,
            _0nBu continuation) {
        this.categoryMode = categoryMode;
        this.templateHelper = templateHelper;
        this.key = key;
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object response) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) response;
        Throwable error;
        _03KS<_01ih<? extends EffectChannelResponse>> continuation;
        _01ih boxed;
        // For example, with categoryMode true an empty category list fails even if
        // getAllCategoryEffects has entries, because each mode looks at one list only.
        if (effectChannelResponse == null || (this.categoryMode && effectChannelResponse.getCategoryResponseList().isEmpty()) || (!this.categoryMode && effectChannelResponse.getAllCategoryEffects().isEmpty())) {
            error = new RuntimeException("response null");
            CaptionReporter reporter = this.templateHelper.captionReporter;
            if (reporter != null) {
                // The error code is fixed at 1 and the message comes from the substitute
                // exception, so it reads "response null".
                reporter.logStickerEdit(1,
                        System.currentTimeMillis() - this.startTime,
                        1,
                        CaptionTemplateDataHelper.getListTag(this.key),
                        error.getMessage(),
                        false);
            }
            continuation = this.continuation;

            _00x9 failure = new _00x9(error);

            _01ih.constructor_impl(failure);

            boxed = _01ih.box_impl(failure);
            continuation.resumeWith(boxed);
            return;
        }

        CaptionReporter reporter2 = this.templateHelper.captionReporter;
        if (reporter2 != null) {
            // Status 0 with a null error code and a null message records a usable listing, and the
            // reporter is called before the continuation resumes.
            reporter2.logStickerEdit(0,
                    System.currentTimeMillis() - this.startTime,
                    null,
                    CaptionTemplateDataHelper.getListTag(this.key),
                    null,
                    false);
        }
        continuation = this.continuation;

        _01ih.constructor_impl(effectChannelResponse);

        boxed = _01ih.box_impl(effectChannelResponse);
        continuation.resumeWith(boxed);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        _03KS<_01ih<? extends EffectChannelResponse>> continuation;
        _01ih boxed;
        String message;
        // exceptionResult may be null; the error code then defaults to 1.
        Throwable exception = exceptionResult != null ? exceptionResult.getException() : null;
        if (exception == null) {
            exception = new RuntimeException("unknown error");
        }

        CaptionReporter reporter = this.templateHelper.captionReporter;
        if (reporter != null) {
            String listTag = CaptionTemplateDataHelper.getListTag(this.key);
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;

            Integer errorCode = exceptionResult != null ? exceptionResult.getErrorCode() : 1;

            // When no message is available, the exception's own message is logged instead, for
            // example "unknown error" for the substitute exception.
            if (exceptionResult == null || (message = exceptionResult.getMsg()) == null) {
                message = exception.getMessage();
            }
            reporter.logStickerEdit(1, currentTimeMillis, errorCode, listTag, message,
                    false);
        }
        continuation = this.continuation;

        // The continuation resumes with the same exception whose message was logged.
        _00x9 failure = new _00x9(exception);


        _01ih.constructor_impl(failure);
        boxed = _01ih.box_impl(failure);

        continuation.resumeWith(boxed);
    }
}
