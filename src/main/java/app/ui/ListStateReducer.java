/*
 * Builds the next GroupAssemState from values captured at construction. Invoked with the current
 * state, it creates new visible and hidden list states from the stored items and flags and returns
 * a copy of that state holding them. This makes it usable as a state-update function.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListStateReducer extends LambdaBase implements Function1 {
    public final boolean arranging;
    public final boolean hiddenExpanded;
    public final boolean totalListEmpty;
    public final List<GroupItem> hiddenItems;
    public final Boolean initLoading;
    public final String keyword;
    public final boolean hiddenHasMore;
    public final GroupAssemState state;
    public final List<DiffItem> diffItems;
    public final boolean hasMore;

    public ListStateReducer(GroupAssemState groupAssemState, List<? extends DiffItem> list, boolean z, String str, List<GroupItem> list2, boolean z2, boolean z3, Boolean bool, boolean z4, boolean z5) {
        super(1);
        this.state = groupAssemState;
        this.diffItems = (List<DiffItem>) list;
        this.hasMore = z;
        this.keyword = str;
        this.hiddenItems = list2;
        this.hiddenHasMore = z2;
        this.hiddenExpanded = z3;
        this.initLoading = bool;
        this.arranging = z4;
        this.totalListEmpty = z5;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupAssemState groupAssemState = (GroupAssemState) obj;
        // getClass on the captured list states throws if either is null; their contents are not
        // reused.
        this.state.visibleListState.getClass();
        VisibleListState visibleListState = new VisibleListState(this.diffItems, this.hasMore, this.keyword);
        this.state.hiddenListState.getClass();
        HiddenListState hiddenListState = new HiddenListState(this.hiddenItems, this.hiddenHasMore, this.hiddenExpanded);
        Boolean bool = this.initLoading;
        // The copy starts from the state passed to invoke, not the captured one, so fields changed
        // in between are kept; a null initLoading keeps that state's showInitLoading, while true
        // or false overrides it.
        return GroupAssemState.copy$default(groupAssemState, visibleListState, hiddenListState, bool != null ? bool.booleanValue() : groupAssemState.showInitLoading, null, this.arranging, this.totalListEmpty, null, 72);
    }
}
