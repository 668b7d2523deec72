/*
 * Click action for the live show tool. It refreshes the polymerization actions, reports a click,
 * and opens the live_show page through showPlaybookPlayToolPage with a LiveShowPlayToolSender.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveShowClickAction extends LambdaBase implements Function0 {

    public final PlaybookViewHolder holder;

    public LiveShowClickAction(PlaybookViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.holder.polymerizationActions.refresh();
        PlaybookViewHolder playbookViewHolder = this.holder;
        playbookViewHolder.getClass();
        EventReporter24.report(PlayToolType.LIVE_SHOW, "click", ToolSource.MULTI_TOOL, false);
        PlaybookViewHolder.showPlaybookPlayToolPage("live_show", new LiveShowPlayToolSender(playbookViewHolder));
        return Unit.INSTANCE;
    }
}
