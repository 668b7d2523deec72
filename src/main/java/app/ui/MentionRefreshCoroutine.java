/*
 * Rebuilds the mention panel's candidate list from the view model and publishes it to its state
 * cell with a compare-and-set retry loop. invoke creates a copy bound to the continuation and runs
 * the body once with Unit; the body never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBase;

// Kotlin coroutine body for MentionPanelViewModel.refresh().
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel$refresh$1", f = "MentionPanelViewModel.kt", l = {}, m = "invokeSuspend")
public final class MentionRefreshCoroutine extends SuspendBlock implements Function2 {
    public final MentionPanelViewModel model;

    public MentionRefreshCoroutine(MentionPanelViewModel mentionPanelViewModel, ResumeHandle<? super MentionRefreshCoroutine> continuation) {
        super(2, (ResumeHandle) continuation);
        this.model = mentionPanelViewModel;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new MentionRefreshCoroutine(this.model, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBase) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MentionPanelViewModel@8242.refresh$1");
        SuspendMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        StateCell mutableState = this.model.candidateState;
        MentionPanelViewModel mentionPanelViewModel = this.model;
        while (true) {
            // Snapshot used only as the expected value for compareAndSet; the new list does not
            // depend on it.
            Object value = mutableState.getValue();
            List<IMUser> list = mentionPanelViewModel.getMentionCandidates();
            MentionPanelViewModel mentionPanelViewModel2 = mentionPanelViewModel;
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
            for (IMUser iMUser : list) {
                String uid = iMUser.getUid();
                IMUser iMUser2 = iMUser;
                // Each entry records the user, whether its uid is in selectedUids, the current
                // item count and true; the count is the same for all entries of one pass, e.g. 4
                // when items holds 4 elements.
                arrayList.add(new MentionItemData(iMUser2, CollectionHelpers.containsElement(mentionPanelViewModel2.selectedUids, uid), mentionPanelViewModel2.items.size(), true));
            }
            // Succeeds only if no other writer changed the cell since the snapshot; otherwise the
            // whole list is rebuilt from fresh data and tried again.
            if (mutableState.compareAndSet(value, arrayList)) {
                break;
            }
            mentionPanelViewModel = mentionPanelViewModel2;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MentionPanelViewModel@8242.refresh$1");
        return unit;
    }
}
