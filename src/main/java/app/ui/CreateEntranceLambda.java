/*
 * Kotlin function object that, when invoked, asks the entrance holder's listener to create an
 * entrance and then reports the click; its argument is unused and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateEntranceLambda extends LambdaBase implements Function1<Object, Unit> {
    public final PlaybookEntranceViewHolder parentHolder;

    @Override
    public final Unit invoke(Object view) {
        this.parentHolder.listener.createEntrance();

        // Same click report as the other create-entrance handlers, sent after the action call.
        PlaybookEventReporter2.reportClick(
                "playbook_original",
                "create_entrance",
                null,
                "create",
                false,
                null,
                null
        );

        return Unit.INSTANCE;
    }

    public CreateEntranceLambda(PlaybookEntranceViewHolder holder) {
        super(1);
        this.parentHolder = holder;
    }
}
