/*
 * Fixes the bridge registration details of openInvoiceFile, namely its name, access level and its
 * input and output model classes, and leaves OpenInvoiceFileMethod to supply the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class InvoiceFileMethodBase extends BaseBridgeMethod6<InvoiceFileParams, InvoiceFileResult> {

    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair("TicketID", "32477"));
    /**
     * The annotation repeats the method name and its "path" parameter; keep it in step with this
     * field and with InvoiceFileParams.
     */
    @BridgeMethodName(name = "openInvoiceFile", params = "path")
    public final String name = "openInvoiceFile";
    public final AccessLevel access;

    public InvoiceFileMethodBase() {
        super();
        // Access is PRIVATE here, unlike the PROTECT level used by openStoreSubscribePage.
        AccessLevel access = AccessLevel.PRIVATE;
        this.access = access;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends InvoiceFileParams> provideParamModel() {
        return InvoiceFileParams.class;
    }

    @Override
    public final Class<? extends InvoiceFileResult> provideResultModel() {
        return InvoiceFileResult.class;
    }
}
