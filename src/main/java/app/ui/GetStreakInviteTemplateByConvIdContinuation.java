/*
 * Holds the suspended state of the loader's template lookup by conversation id. When resumed, it
 * stores the result, flags the resume and calls loadTemplateByConvId again with itself as the
 * continuation, all inside a trace section.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.invitation.StreakPetInviteCardUtil", f = "StreakPetInviteCardUtil.kt", l = 148, m = "getStreakInviteTemplateByConvId")
public final class GetStreakInviteTemplateByConvIdContinuation extends SuspendContinuationImpl {
    public Object convId;
    public int labelBits;
    public Object result;
    public final StreakInviteTemplateLoader util;

    public GetStreakInviteTemplateByConvIdContinuation(StreakInviteTemplateLoader streakInviteTemplateLoader, Continuation<? super GetStreakInviteTemplateByConvIdContinuation> continuation) {
        super((Continuation) continuation);
        this.util = streakInviteTemplateLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakPetInviteCardUtil@5b11.getStreakInviteTemplateByConvId$1");
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a labelBits of 1 becomes -2147483647.
        this.labelBits |= Integer.MIN_VALUE;
        // The regular arguments are null, so the re-entered call can draw only on this object's
        // fields.
        Object loadTemplateByConvId = this.util.loadTemplateByConvId(null, null, this);
        TraceLogger.end("StreakPetInviteCardUtil@5b11.getStreakInviteTemplateByConvId$1");
        return loadTemplateByConvId;
    }
}
