/*
 * Selector provider with one placeholder tab and a default pager layout, both rebuilt on every
 * call.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class EmptySelectorProvider implements SelectorProvider {

    @Override
    public final List<SelectorTabsSource> getItems() {
        SelectorTabsProvider noTabsProvider = new SelectorTabsProvider();
        return Collections.singletonList(noTabsProvider);
    }

    @Override
    public final ContentDataProtocolConfig getPagerConfig() {
        // Unlike the contact configs, this layout sets no cache policy and no column count.
        DefaultLayoutConfig layoutConfig = new DefaultLayoutConfig();
        return new ContentDataProtocolConfig(layoutConfig);
    }

    public EmptySelectorProvider() {
    }
}
