/*
 * Continuation for the suspending emit step that forwards a status to SwitchCollector. On resume
 * it records the result, flags the label and calls collectStatus with itself so that collection
 * continues from the saved state. Trace markers wrap the call.
 */
package app.ui;

import Y.SwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarCreationStatusDataSource$1$2", f = "SocialAvatarCreationStatusServiceImpl.kt", l = 173, m = "emit")
public final class EmitContinuation4 extends ContinuationImpl {
    public SocialAvatarStatusState statusState;
    public Object result;
    public int continuationLabel;
    public final SwitchCollector collector;

    public EmitContinuation4(SwitchCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        TraceLogger.begin("SocialAvatarCreationStatusDataSource@6cd2.<init>$1$2$emit$1");
        this.result = obj;
        // The status is passed as null on purpose, because the resumed collectStatus works from
        // the state saved in this continuation.
        SocialAvatarStatusState socialAvatarStatusState = null;
        // The sign bit marks the call as a resume, so collectStatus must not treat it as a new
        // emission.
        this.continuationLabel |= Integer.MIN_VALUE;
        Object objCollectStatus = this.collector.collectStatus(socialAvatarStatusState, this);
        TraceLogger.end("SocialAvatarCreationStatusDataSource@6cd2.<init>$1$2$emit$1");
        return objCollectStatus;
    }
}
