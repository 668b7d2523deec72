/*
 * List rule "nuj_dialog_show_list" that checks configured names against the shared
 * NujState.dialogShowList, returned as the live list rather than a copy.
 */
package app.ui;

import java.util.List;

public final class NujDialogShowListRule extends ListValueRule {
    public static final NujDialogShowListRule INSTANCE = new NujDialogShowListRule();

    @Override
    public final String getName() {
        return "nuj_dialog_show_list";
    }

    @Override
    public final List<String> getValues() {
        String str = NujState.currentNode;
        return NujState.dialogShowList;
    }
}
