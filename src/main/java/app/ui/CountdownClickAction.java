/*
 * Zero-argument click action for the countdown-for-all tool. It refreshes the holder's
 * polymerization actions, reports a click, and then opens the count_down_for_all page.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownClickAction extends LambdaBase implements Function0 {

    public final PlaybookViewHolder holder;

    public CountdownClickAction(PlaybookViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.holder.polymerizationActions.refresh();
        PlaybookViewHolder playbookViewHolder = this.holder;
        playbookViewHolder.getClass();
        EventReporter24.report(PlayToolType.COUNTDOWN_FOR_ALL, "click", ToolSource.MULTI_TOOL, false);
        // showPlaybookPlayToolPage runs this sender directly when the preview is on top. Otherwise
        // it passes the sender to the ability registry under the page key.
        PlaybookViewHolder.showPlaybookPlayToolPage("count_down_for_all", new CountDownForAllPlayToolSender(playbookViewHolder));
        return Unit.INSTANCE;
    }
}
