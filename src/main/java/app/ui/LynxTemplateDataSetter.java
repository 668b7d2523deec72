/*
 * Sets a context's Lynx template data from a stored raw string, with no extra entries.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

public final class LynxTemplateDataSetter extends KitAbsNode {
    public final String rawData;

    public LynxTemplateDataSetter(String str) {
        this.rawData = str;
    }

    @Override
    public final void applyParams(HybridParamsHolder bridgeContext) {
        // Contexts other than LynxTemplateContext are ignored. For a matching context, any earlier
        // template data is replaced.
        if (bridgeContext instanceof LynxTemplateContext) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) bridgeContext;
            if (lynxTemplateContext != null) {
                TemplateData LJII = TemplateData.LJII(this.rawData);
                lynxTemplateContext.templateData = LJII;
            }
        }
    }
}
