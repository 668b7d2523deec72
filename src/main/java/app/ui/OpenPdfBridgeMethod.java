/*
 * Fixes a bridge method's name and access level, typed over OpenPdfParams input and OpenPdfResult
 * output, and stays abstract for a subclass to complete.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenPdfBridgeMethod extends BaseBridgeMethod<OpenPdfParams, OpenPdfResult> {

    public static final Map<String, Object> EXTRA_INFO = MapUtils.mapOf(new Pair<>("TicketID", "34445"));

    @BridgeMethodAnnotation(params = "url", name = "ec_pdp_open_pdf")
    public final String name;
    public final AccessLevel access;

    /**
     * Both fields are final, so every instance returns these constructor values from the getters.
     */
    public OpenPdfBridgeMethod() {
        this.name = "ec_pdp_open_pdf";
        this.access = AccessLevel.PRIVATE;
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
