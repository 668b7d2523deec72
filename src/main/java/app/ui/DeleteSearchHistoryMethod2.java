/*
 * Declares a bridge method named deleteSearchHistory with private access, taking keyword and type
 * parameters and returning a history_list; the class is abstract, so subclasses supply the
 * handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DeleteSearchHistoryMethod2 extends BaseBridgeMethod6<SearchParamModel, DeleteSearchHistoryResult> {
    @BridgeMethodInfo(name = "deleteSearchHistory", params = {"keyword", "type"}, results = "history_list")
    public final String name;

    public final AccessLevel access;

    public DeleteSearchHistoryMethod2() {
        super();
        name = "deleteSearchHistory";
        // Name and access are fixed in the constructor, and getName and getAccess simply return
        // them.
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public static final Map<String, Object> extraParams =
            MapsKt.mapOf(new Pair<>("TicketID", "38996"));
}
