/*
 * Deferred action that pushes the assem's current list data into its list view's state. It falls
 * back to the cells captured at construction when the assem has no data.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentContentAssem;

import java.util.List;

public final class AgentStateUpdater implements PendingAction {
    public final CommerceAgentContentAssem assem;
    public final List<DiffItem> cells;

    public AgentStateUpdater(CommerceAgentContentAssem assem, List<DiffItem> cells) {
        this.assem = assem;
        this.cells = cells;
    }

    @Override
    public final void run() {
        // Does nothing when the list view or its state is null. It prefers realDataList over the
        // captured cells so the newest data wins, and passes null as the second setItems argument.
        PowerList listView = assem.listView;
        if (listView != null) {
            ListState listState = listView.getState();
            if (listState != null) {
                List<DiffItem> data = assem.realDataList;
                listState.setItems((data != null ? data : cells), null);
            }
        }
    }
}
