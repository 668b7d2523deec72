/*
 * Base for the private bridge method ec_common_dialog. It takes the required title and content
 * strings of ECommonDialogParams and returns an ECommonDialogResult. The class is abstract, so the
 * handling comes from a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ECommonDialogMethod extends BaseBridgeMethod2<ECommonDialogParams, ECommonDialogResult> {
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    @BridgeMethodSpec(name = "ec_common_dialog", params = {"title", "content"})
    public final String name = "ec_common_dialog";

    public ECommonDialogMethod() {
    }

    @Override
    public AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public static final Map<String, Object> ticketParams = MapUtils4.mapOf(
            new Pair<>("TicketID", "23122")
    );
}
