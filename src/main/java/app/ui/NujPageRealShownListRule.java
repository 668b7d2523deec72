/*
 * List rule "nuj_page_real_shown_list" that checks configured pages against the shared
 * NujState.realShownList, returned as the live list.
 */
package app.ui;

import java.util.List;

public final class NujPageRealShownListRule extends ListValueRule {
    public static final NujPageRealShownListRule INSTANCE = new NujPageRealShownListRule();

    @Override
    public final String getName() {
        return "nuj_page_real_shown_list";
    }

    @Override
    public final List<String> getValues() {
        String str = NujState.currentNode;
        return NujState.realShownList;
    }
}
