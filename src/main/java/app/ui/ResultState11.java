/*
 * Immutable outcome of AigcResultHelper.buildResultState: the creation type, a label that is null
 * for unhandled types, and the action list.
 */
package app.ui;

import java.util.List;

public final class ResultState11 {
    public final List<AigcFunctionItemModel> actions;
    public final String label;
    public final CreationType type;

    public ResultState11(CreationType type, String label, List<AigcFunctionItemModel> actions) {
        this.type = type;
        this.label = label;
        this.actions = actions;
    }
}
