/*
 * Adapts a ContentPreferenceVM as a one-argument function reference to processEvent. Only a
 * ContentPreferenceEventContext is handled, opening content preferences with the source
 * "settings_page"; every other event, null included, throws NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ContentPreferenceVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentPreferenceEventRef extends FunctionReferenceBase implements Function1 {
    public ContentPreferenceEventRef(Object o) {
        super(1, o, ContentPreferenceVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/ContentPreferenceCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast accepts null, so the type check below is the only guard.
        ContentPreferenceCellEvent event = (ContentPreferenceCellEvent) p1;
        ContentPreferenceVM contentPreferenceVM = (ContentPreferenceVM) this.receiver;
        if (!(event instanceof ContentPreferenceEventContext)) {
            throw new NoWhenBranchException();
        }
        contentPreferenceVM.openContentPreference(((ContentPreferenceEventContext) event).context, "settings_page");
        return Unit.INSTANCE;
    }
}
