package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Lambda: computes the list of tab names from tab items.
 * Maps each tab's name to a string, defaulting to empty string.
 */
public final class GameDetailTabNamesFactory extends LambdaBase implements Function0 {

    public final MixTabComponent tabHost;

    public GameDetailTabNamesFactory(MixTabComponent tabHost) {
        super(0);
        this.tabHost = tabHost;
    }

    @Override
    public final Object invoke() {
        List<TabTreeNode> tabItems = tabHost.tabItems;
        List<String> result = new ArrayList<>(
                CollectionUtils.initialCapacity(tabItems, 10));
        for (TabTreeNode item : tabItems) {
            // tabModel must be non-null for every tab item.
            String name = item.tabModel.tabName;
            // A null name becomes "", so the result has one entry per tab, in tab order, with no
            // nulls.
            result.add(name != null ? name : "");
        }
        return result;
    }
}
