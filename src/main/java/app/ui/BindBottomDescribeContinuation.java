/*
 * Runs as a coroutine body that fills the bottom describe text of the identifier page from an
 * already parsed BizBaseData. The fragment, the data and the root view are captured at
 * construction. create copies them into a fresh instance bound to a new continuation, and invoke
 * builds that copy and runs its invokeSuspend at once with Unit. invokeSuspend never suspends: it
 * returns Unit after either skipping or binding the text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.base.data.Describe;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@SuspendMetadata(c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment$buildBottom$1$1$1$invokeSuspend$$inlined$parseBizData$2", f = "ProfileIdentifierFragment.kt", l = {}, m = "invokeSuspend")
public final class BindBottomDescribeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Parsed result handed in as Object; invokeSuspend casts it to BizBaseData, so it must be
    // non-null and of that type whenever the describe text view is found.
    public final Object data;
    public final View view;
    public final ProfileIdentifierFragment fragment;

    public BindBottomDescribeContinuation(ProfileIdentifierFragment profileIdentifierFragment, Object obj, Continuation continuation, View view) {
        super(2, continuation);
        this.fragment = profileIdentifierFragment;
        this.data = obj;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BindBottomDescribeContinuation(this.fragment, this.data, continuation, this.view);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ContinuationImpl) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierFragment@f464.buildBottom$1$1$1$invokeSuspend$$inlined$parseBizData$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ProfileIdentifierFragment profileIdentifierFragment = this.fragment;
        // Binding is skipped when the fragment is no longer added or its view is gone, so no text
        // is written into a page that has been torn down; the trace section is still closed before
        // returning.
        if (!profileIdentifierFragment.isAdded() || profileIdentifierFragment.getView() == null) {
            int value = LogConfig.blackDenseRegionValue;
            Logger.info("ProfileIdentifierPage", "Fragment not attached, skip onResult");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ProfileIdentifierFragment@f464.buildBottom$1$1$1$invokeSuspend$$inlined$parseBizData$2");
            return unit;
        }
        BizBaseData bizBaseData = (BizBaseData) this.data;
        TextView textView = (TextView) this.view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.rch);
        if (textView != null) {
            Describe describe = bizBaseData.getDescribe();
            // A missing describe passes null, which leaves the text view empty instead of
            // throwing.
            textView.setText(describe != null ? describe.getRemoteText() : null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileIdentifierFragment@f464.buildBottom$1$1$1$invokeSuspend$$inlined$parseBizData$2");
        return unit;
    }
}
