/*
 * Holds the inputs for rendering a Myna template from the given path. The extra params start empty
 * and the source is fixed to "pipo_stellar".
 */
package app.ui;

import com.tiktok.myna.render.render.MynaTemplateProtocol;

import java.util.Map;

public final class PipoRenderRequest {
    public final Map<String, ? extends Object> extraParams;
    public MynaProvider mynaProvider;
    public final MynaTemplateInfo requestParams;
    public MynaTemplateProtocol templateProtocol;
    public final String source = "pipo_stellar";

    public PipoRenderRequest(String templatePath) {
        Map<String, Object> map = MapUtilsKt.emptyMap();
        this.extraParams = map;
        // Only the template path is set. The other string fields are empty, and the remaining
        // fields are null or false.
        this.requestParams = new MynaTemplateInfo("", templatePath, "", null, null, null, null, null, null, false, false);
    }
}
