/*
 * Base bridge method for the invoice download call that fixes the exposed method name, the private
 * access level, and the parameter and result model classes that the bridge uses to parse input and
 * build output. Subclasses add the handling logic on top of these fixed values. The name field
 * carries the annotation that lists the url and extension parameter keys and the path result key.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractInvoiceBridgeMethod extends BaseBridgeMethod6<InvoiceDownloadParamModel, InvoiceDownloadResultModel> {
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "32694"));
    @BridgeMethod(name = "downloadFileWithLoadingView", params = {"url", "extension"}, results = "path")
    public final String name = "downloadFileWithLoadingView";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends InvoiceDownloadParamModel> provideParamModel() {
        return InvoiceDownloadParamModel.class;
    }

    @Override
    public final Class<? extends InvoiceDownloadResultModel> provideResultModel() {
        return InvoiceDownloadResultModel.class;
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
