/*
 * Base for the openSubActionSheet bridge method. It fixes the method name, private access and the
 * parameter and result model classes, leaving only handle to subclasses. The annotation on the
 * name field declares the params title, descriptions and actions and the result clickedButtonId.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractOpenSubActionSheetMethod extends BaseBridgeMethod6<SubActionSheetParams, OpenSubActionSheetResult> {
    @BridgeMethodSpec(name = "openSubActionSheet", params = {"title", "descriptions", "actions"}, results =
            {"clickedButtonId"})
    public final String name;
    public static final Map<String, Object> TICKET_PARAMS = CollectionsJVM.mapOf(new Pair<>("TicketID", "34754"));
    public final AccessLevel access;

    /**
     * Name and access are set here and only read afterward, so every instance reports the same
     * values through getName and getAccess.
     */
    public AbstractOpenSubActionSheetMethod() {
        this.name = "openSubActionSheet";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final Class<? extends SubActionSheetParams> provideParamModel() {
        return SubActionSheetParams.class;
    }

    @Override
    public final Class<? extends OpenSubActionSheetResult> provideResultModel() {
        return OpenSubActionSheetResult.class;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
