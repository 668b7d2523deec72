/*
 * Declares the manageSubOnlyPanel bridge method with PRIVATE access, binding
 * ManageSubOnlyPanelParams and ManageSubOnlyPanelResult as its models, while
 * ManageSubOnlyPanelHandler supplies the behaviour.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ManageSubOnlyPanelMethod extends BaseBridgeMethod<ManageSubOnlyPanelParams, ManageSubOnlyPanelResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "30647"));
    /**
     * The name in the annotation and the one assigned in the constructor are the same string, and
     * getName returns the field. The keys action and panelHasOpened match the model keyPaths.
     */
    @BridgeMethod(name = "manageSubOnlyPanel", params = {"action"}, results = {"panelHasOpened"})
    public final String name;
    public final AccessLevel access;

    public ManageSubOnlyPanelMethod() {
        name = "manageSubOnlyPanel";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final Class<? extends ManageSubOnlyPanelParams> provideParamModel() {
        return ManageSubOnlyPanelParams.class;
    }

    @Override
    public final Class<? extends ManageSubOnlyPanelResult> provideResultModel() {
        return ManageSubOnlyPanelResult.class;
    }
}
