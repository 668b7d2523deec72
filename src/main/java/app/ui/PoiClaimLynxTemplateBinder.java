/*
 * Listener that seeds newly created hybrid params with template data converted from the captured
 * JSON, and attaches a lifecycle client bound to the captured assem with the value 3.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimLynxAssem;

import org.json.JSONObject;

public final class PoiClaimLynxTemplateBinder extends BaseLynxListener {
    public final JSONObject json;
    public final PoiClaimLynxAssem assem;

    public PoiClaimLynxTemplateBinder(JSONObject json, PoiClaimLynxAssem assem) {
        this.json = json;
        this.assem = assem;
    }

    @Override
    public void onCreateParams(HybridParams hybridParams) {
        // Params of any other type are left untouched.
        if (hybridParams instanceof LynxEventCarrier) {
            LynxEventCarrier carrier = (LynxEventCarrier) hybridParams;
            if (carrier != null) {
                // The JSON object is first turned into a map and then wrapped as TemplateData.
                carrier.templateData = TemplateData.LJII(ViewUtils5.toMap(json));
                carrier.addViewClient(new LynxLifecycleClient(assem, 3));
            }
        }
    }
}
