/*
 * Base for strategies that split a batch of items into groups; maxTeamItemSize starts at 1.
 */
package app.ui;

import java.util.List;

public abstract class GroupStrategy extends NamedConfig {
    public int maxTeamItemSize = 1;

    public abstract List<List<ScheduleItem>> group(PipelineContext2 pipelineContext2, List<? extends ScheduleItem> list);

}
