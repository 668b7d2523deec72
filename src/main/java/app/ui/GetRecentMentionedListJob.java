/*
 * A coroutine body that reads the "a:recent_mentions" setting for one conversation through
 * ImSettingsHelper and passes it, with a "," argument, to a0.LJJLI. When the setting or that
 * result is null it returns EmptyList.INSTANCE; otherwise it returns a new ArrayList of the
 * filtered entries. create and invoke clone the job for a new continuation and run it with Unit.
 * The body never suspends, so the list is the direct return value.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.util.GroupMemberUtil$getRecentMentionedList$2", f = "GroupMemberUtil.kt", l = {}, m = "invokeSuspend")
public final class GetRecentMentionedListJob extends SuspendLambda implements Function2 {

    public final String conversationId;

    public GetRecentMentionedListJob(final String conversationId, final Continuation<? super GetRecentMentionedListJob> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetRecentMentionedListJob(this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("GroupMemberUtil@7ee8.getRecentMentionedList$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        final String settingValue = ImSettingsHelper.getSettingValue(this.conversationId, "a:recent_mentions");

        final List parts;
        final Object list;
        // Either null yields EmptyList.INSTANCE, so a missing setting produces an empty list,
        // never null.
        if (settingValue != null && (parts = a0.LJJLI(settingValue, new String[]{","}, 0, 6)) != null) {
            // A fresh list is built on each run, and entries keep the order in which they come.
            final ArrayList list2 = new ArrayList();

            // keep only the non-blank entries
            for (final Object next : parts) {
                final Object key = next;
                if (!a0.LJJJ((String) key)) {
                    list2.add(key);
                }
            }
            list = list2;
        }
        else {
            list = EmptyList.INSTANCE;
        }

        TraceLogger.end("GroupMemberUtil@7ee8.getRecentMentionedList$2");
        return list;
    }
}
