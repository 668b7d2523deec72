/*
 * List rule "nuj_page_passed_list" that checks configured pages against the shared
 * NujState.passedPageList, returned as the live list.
 */
package app.ui;

import java.util.List;

public final class NujPagePassedListRule extends ListValueRule {
    public static final NujPagePassedListRule INSTANCE = new NujPagePassedListRule();

    @Override
    public final String getName() {
        return "nuj_page_passed_list";
    }

    @Override
    public final List<String> getValues() {
        String str = NujState.currentNode;
        return NujState.passedPageList;
    }
}
