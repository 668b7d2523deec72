/*
 * Copies preloaded template data and a bundle deferred onto a Lynx parameter carrier. Only
 * LynxEventCarrier parameters are touched; any other holder is left unchanged.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

public final class LynxTemplateDataUpdater extends KitAbsNode {
    public final TemplateData templateData;
    public final Deferred<TemplateData> bundleDeferred;

    @Override
    public final void applyParams(HybridParamsHolder params) {
        if (params instanceof LynxEventCarrier) {
            LynxEventCarrier carrier = (LynxEventCarrier) params;
            if (carrier != null) {
                // Template data is copied only when non-null, but bundleDeferred is always
                // assigned, so a null deferred overwrites whatever the carrier held.
                TemplateData data = this.templateData;
                if (data != null) {
                    carrier.templateData = data;
                }

                carrier.bundleDeferred = bundleDeferred;
            }
        }
    }

    public LynxTemplateDataUpdater(TemplateData data,
                                   Deferred4 deferred) {
        super();
        this.templateData = data;
        this.bundleDeferred = deferred;
    }
}
