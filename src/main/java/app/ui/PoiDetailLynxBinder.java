/*
 * Builds the Lynx template data for the detail page from a stored raw string and the detail
 * response. The parsed TemplateData gets each extra-info entry that the assem derives from the
 * response, added through LJIILIIL, and the result is stored on the context. Only a Lynx template
 * context is changed.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;

import java.util.Map;
import java.util.Set;

public final class PoiDetailLynxBinder extends KitAbsNode {
    public final PoiDetailLynxAssem lynxAssem;
    public final PoiDetailApi.PoiDetailLynxResponse lynxResponse;
    public final String rawData;

    @Override
    public final void applyParams(HybridParamsHolder bridgeContext) {
        // Any other HybridParamsHolder passes through untouched, and no template is parsed for it.
        if (bridgeContext instanceof LynxTemplateContext) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) bridgeContext;
            if (lynxTemplateContext != null) {
                PoiDetailLynxAssem poiDetailLynxAssem = this.lynxAssem;
                TemplateData LJII = TemplateData.LJII(this.rawData);
                PoiDetailApi.PoiDetailLynxResponse poiDetailLynxResponse = this.lynxResponse;
                poiDetailLynxAssem.getClass();
                // A null response, or a null extra-info map, leaves the template holding only the
                // raw data.
                if (poiDetailLynxResponse != null) {
                    Map buildExtraInfo = PoiDetailLynxAssem.buildExtraInfo(poiDetailLynxResponse);
                    if (buildExtraInfo != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) buildExtraInfo.entrySet()) {
                            LJII.LJIILIIL((String) entry.getKey(), entry.getValue());
                        }
                    }
                }
                // Replaces the context's template data on every matching call, whether or not
                // extras were added.
                lynxTemplateContext.templateData = LJII;
            }
        }
    }

    public PoiDetailLynxBinder(PoiDetailLynxAssem poiDetailLynxAssem, String str, PoiDetailApi.PoiDetailLynxResponse poiDetailLynxResponse) {
        this.lynxAssem = poiDetailLynxAssem;
        this.rawData = str;
        this.lynxResponse = poiDetailLynxResponse;
    }
}
