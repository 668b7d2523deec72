/*
 * Prepares a Lynx template context for loading. It registers the event client, logs the
 * container's spark view hash along with the handler's name, and then installs the given map as
 * template data.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

import java.util.Map;

public final class KitInitParamHandler extends KitAbsNode {
    public final LynxViewEventClient3 client;
    public final DynamicCardContainer container;
    public final String name;
    public final Map<String, Object> data;

    /**
     * The wildcard map is only cast to Map<String, Object>, not copied, so later changes to the
     * caller's map are visible here.
     */
    public KitInitParamHandler(LynxViewEventClient3 client, DynamicCardContainer container, String name, Map<String, ? extends Object> data) {
        this.client = client;
        this.container = container;
        this.name = name;
        this.data = (Map<String, Object>) data;
    }

    @Override
    public final void applyParams(HybridParamsHolder hybridParams) {
        if (hybridParams instanceof LynxTemplateContext) {
            LynxTemplateContext context = (LynxTemplateContext) hybridParams;
            if (context != null) {
                context.addViewClient(client);
                // The log shows 0 for the hash when the container has no spark view yet.
                StringBuilderUtils.logBuilder(
                        StringBuilderUtils.newBuilder()
                                .append("AbsKitInitParamHandler(").append(container.sparkView != null ? container.sparkView.hashCode() : 0)
                                .append(", ").append(name).append(')')
                );
                context.templateData = TemplateData.fromMap(data);
            }
        }
    }
}
