/*
 * Deferred action that pushes a message list into a content assem's list view state. It prefers
 * the assem's current messageItems and falls back to the list captured at construction. If the
 * list view or its state is absent, execute does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import java.util.List;

public final class AnswerListRefresher implements PendingAction3 {
    public final TakoContentAssem assem;
    public final List<DiffItem2> items;

    public AnswerListRefresher(TakoContentAssem assem, List<DiffItem2> items) {
        super();
        this.assem = assem;
        this.items = items;
    }

    @Override
    public final void execute() {
        var listView = this.assem.listView;
        if (listView != null) {
            var listState = listView.getState();
            if (listState != null) {
                var assemItems = this.assem.messageItems;
                List<? extends DiffItem2> list = assemItems;
                if (assemItems == null) {
                    list = this.items;
                }
                listState.setItems(list, null);
            }
        }
    }
}
