/*
 * Builds the Lynx template data for a component when it is given a Lynx template context. It
 * parses the stored raw string into TemplateData, adds each extra-info entry built from the
 * component data through the template's LJIILIIL call, then stores the result on the context.
 * Contexts of any other type are left untouched.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.slash.component.lynx.icon.BaseLynxComponent;

import java.util.Map;
import java.util.Set;

public final class LynxComponentDataBinder extends KitAbsNode {
    public final ComponentUrlData componentData;
    public final BaseLynxComponent<ComponentUrlData> lynxComponent;
    public final String rawData;

    @Override
    public final void applyParams(HybridParamsHolder bridgeContext) {
        // Only a LynxTemplateContext receives data, and any other HybridParamsHolder makes this
        // call a no-op.
        if (bridgeContext instanceof LynxTemplateContext) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) bridgeContext;
            if (lynxTemplateContext != null) {
                BaseLynxComponent<ComponentUrlData> baseLynxComponent = this.lynxComponent;
                TemplateData LJII = TemplateData.LJII(this.rawData);
                ComponentUrlData componentUrlData = this.componentData;
                baseLynxComponent.getClass();
                // With null component data, or a null extra-info map, the template holds just the
                // parsed raw data.
                if (componentUrlData != null) {
                    Map buildExtraInfo = BaseLynxComponent.buildExtraInfo(componentUrlData);
                    if (buildExtraInfo != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) buildExtraInfo.entrySet()) {
                            LJII.LJIILIIL((String) entry.getKey(), entry.getValue());
                        }
                    }
                }
                // Assigned even when no extras were added, so it replaces whatever template data
                // the context held before.
                lynxTemplateContext.templateData = LJII;
            }
        }
    }

    public LynxComponentDataBinder(BaseLynxComponent<ComponentUrlData> baseLynxComponent, String str, ComponentUrlData componentUrlData) {
        this.lynxComponent = baseLynxComponent;
        this.rawData = str;
        this.componentData = componentUrlData;
    }
}
