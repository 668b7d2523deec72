/*
 * Bound one-argument function for a FailedReviewViewModel. It takes a link string, logs it and
 * launches FollowUpLinkClickCoroutine with that link in viewModelScope; it makes no click report.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowUpLinkClickRef extends FunctionReferenceBase implements Function1 {
    public FollowUpLinkClickRef(Object obj) {
        super(1, obj, FailedReviewViewModel.class, "followUpLinkClick", "followUpLinkClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-String argument throws ClassCastException here, while a null passes the cast.
        String link = (String) p0;
        FailedReviewViewModel failedReviewViewModel = (FailedReviewViewModel) this.receiver;
        failedReviewViewModel.getClass();
        // The message is the fixed prefix plus the link; for example, link "abc" logs
        // "followUpLinkClick, abc".
        EffectLogger.log("FailedReviewViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("followUpLinkClick, ").append(link)));
        CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(failedReviewViewModel), null, null, new FollowUpLinkClickCoroutine(failedReviewViewModel, link, null), 3);
        return Unit.INSTANCE;
    }
}
