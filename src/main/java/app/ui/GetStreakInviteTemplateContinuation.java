/*
 * Holds the suspended state of the loader's template fetch, including the fetched template and a
 * no-argument callback. When resumed, it stores the result, sets the sign bit of labelBits and
 * calls loadTemplate again with itself as the continuation, inside a trace section.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.invitation.StreakPetInviteCardUtil", f = "StreakPetInviteCardUtil.kt", l = {194, 205}, m = "getStreakInviteTemplate")
public final class GetStreakInviteTemplateContinuation extends SuspendContinuationImpl {
    public Function0 callback;
    public int labelBits;
    public Object result;
    public StreakTemplate template;
    public final StreakInviteTemplateLoader util;

    public GetStreakInviteTemplateContinuation(StreakInviteTemplateLoader streakInviteTemplateLoader, Continuation<? super GetStreakInviteTemplateContinuation> continuation) {
        super((Continuation) continuation);
        this.util = streakInviteTemplateLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakPetInviteCardUtil@5b11.getStreakInviteTemplate$1");
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // All four regular arguments are null, so the resumed call can draw only on the template,
        // callback and result kept here.
        Object loadTemplate = this.util.loadTemplate(null, null, null, null, this);
        TraceLogger.end("StreakPetInviteCardUtil@5b11.getStreakInviteTemplate$1");
        return loadTemplate;
    }
}
