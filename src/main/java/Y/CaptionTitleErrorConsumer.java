/*
 * Runs one of two error callbacks, chosen by the selector fixed at construction. The meaning of
 * receiver depends on the selector: selector 0 casts it to AutoCutSession, selector 1 casts it to
 * Function1. Selectors other than 0 and 1 ignore the input.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.ThreadDispatchHelper;
import X.ThemeResourceUtils;
import X.CaptionErrorHandler;
import X.VerifyFailureException;
import X.AutoCutSession;
import X.CheckResult3;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class CaptionTitleErrorConsumer implements Consumer2 {
    public final int selector;
    public Object receiver;
    public String text;

    @Override
    final public void accept(Object obj) {
        switch (this.selector) {
            case 0:
                onRecognizeError(this, obj);
                return;
            case 1:
                onTitleCheckError(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void onTitleCheckError(CaptionTitleErrorConsumer consumer, Object obj) {
        TraceLogger.begin("ArticleTitleEditorVM$Companion@59f.checkTitle$6");
        // The incoming value must be a Throwable. The callback gets a failed CheckResult3 carrying
        // the checked text. Its message is the verify result when the error is a
        // VerifyFailureException, otherwise a string resource.
        Throwable th = (Throwable) obj;
        ((Function1) consumer.receiver).invoke(new CheckResult3(consumer.text, false, th instanceof VerifyFailureException ? ((VerifyFailureException) th).getVerifyResult() : ThemeResourceUtils.getString(R.string.lft)));
        TraceLogger.end("ArticleTitleEditorVM$Companion@59f.checkTitle$6");
    }

    public static final void onRecognizeError(CaptionTitleErrorConsumer consumer, Object obj) {
        TraceLogger.begin("NewRecognizeCaptionPresenter@6e2f.startRecognizeInternal$4");
        Throwable th = (Throwable) obj;
        ((AutoCutSession) consumer.receiver).recognizeTask = null;
        // The flag is read before it is cleared, so the handler learns whether recognition was in
        // progress; reversing these steps would always pass false.
        boolean z = ((AutoCutSession) consumer.receiver).recognizing;
        ((AutoCutSession) consumer.receiver).recognizing = false;
        // With zero delay the handler still runs later through the dispatcher, not inline here.
        ThreadDispatchHelper.postDelayed(0L, new CaptionErrorHandler((AutoCutSession) consumer.receiver, th, z, consumer.text));
        TraceLogger.end("NewRecognizeCaptionPresenter@6e2f.startRecognizeInternal$4");
    }

    public CaptionTitleErrorConsumer(Object obj, String str, int i) {
        this.selector = i;
        this.receiver = obj;
        this.text = str;
    }
}
