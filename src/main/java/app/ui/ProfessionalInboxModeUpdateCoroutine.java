/*
 * Coroutine body that, when the captured flag is true, applies the inbox mode switch for the
 * captured inbox type and source. It then reports that same flag to the optional callback and
 * clears InboxModeManager.requestJob. It shares that field with
 * ProfessionalInboxModeResetCoroutine, which also clears it last.
 */
package app.ui;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.professional.ProfessionalInboxManager$updateUserInboxMode$1$1", f = "ProfessionalInboxManager.kt", l = {}, m = "invokeSuspend")
public final class ProfessionalInboxModeUpdateCoroutine extends _0mlP implements Function2 {
    public final boolean $enabled;
    public final InboxType $inboxType;
    public final String $source;
    public final Function1<Boolean, Unit> $onComplete;

    public ProfessionalInboxModeUpdateCoroutine(boolean z, InboxType inboxType, String str, Function1<? super Boolean, Unit> function1, _03KS<? super ProfessionalInboxModeUpdateCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$enabled = z;
        this.$inboxType = inboxType;
        this.$source = str;
        this.$onComplete = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Passes all four captured values to the new instance, so a rerun behaves the same.
        return (_03KS<Unit>) (_03KS) new ProfessionalInboxModeUpdateCoroutine(this.$enabled, this.$inboxType, this.$source, this.$onComplete, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfessionalInboxModeUpdateCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfessionalInboxManager@ef99.updateUserInboxMode$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (this.$enabled) {
            // The switch is skipped entirely when $enabled is false; only the callback and the
            // cleanup still run.
            InboxModeManager.handleInboxModeSwitch(this.$inboxType, this.$source);
        }
        Function1<Boolean, Unit> function1 = this.$onComplete;
        if (function1 != null) {
            // The callback gets true only when the switch above was applied.
            function1.invoke(this.$enabled);
        }
        // Cleared only after the switch and the callback finish. An exception from either leaves
        // the field set.
        InboxModeManager.requestJob = null;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfessionalInboxManager@ef99.updateUserInboxMode$1$1");
        return unit;
    }
}
