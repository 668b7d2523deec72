/*
 * Returns the archive tab order from two flags. ExperimentFlag2 puts CALENDAR first, otherwise
 * LIST leads and CALENDAR comes last. PickerInitChecker adds THOUGHT directly after LIST.
 */
package app.ui;

import java.util.List;

public final class ArchiveTabOrder {
    public static List getTabOrder() {
        return ExperimentFlag2.isEnabled() ? PickerInitChecker.isEnabled() ? ListUtils9.asList(new StoryViewMode[]{StoryViewMode.CALENDAR, StoryViewMode.LIST, StoryViewMode.THOUGHT}) : ListUtils9.asList(new StoryViewMode[]{StoryViewMode.CALENDAR, StoryViewMode.LIST}) : PickerInitChecker.isEnabled() ? ListUtils9.asList(new StoryViewMode[]{StoryViewMode.LIST, StoryViewMode.THOUGHT, StoryViewMode.CALENDAR}) : ListUtils9.asList(new StoryViewMode[]{StoryViewMode.LIST, StoryViewMode.CALENDAR});
    }
}
