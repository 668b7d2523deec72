/*
 * Removes, in place, each key listed in the common-params filter model from a JSON object, and
 * does nothing while the model is disabled.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.ApplogLogSettingCommonParamsFilterModel;

import java.util.Iterator;

import org.json.JSONObject;

public final class CommonParamsFilter implements CommonParamsInterceptor {
    @Override
    public final void filterParams(JSONObject jSONObject) {
        if (((ApplogLogSettingCommonParamsFilterModel) CommonParamsFilterSettings.modelLazy.getValue()).enable) {
            Iterator it = ((ApplogLogSettingCommonParamsFilterModel) CommonParamsFilterSettings.modelLazy.getValue()).removeKeys.iterator();
            while (it.hasNext()) {
                // A listed key that is absent from the object is simply skipped, because
                // JSONObject.remove returns null for it.
                jSONObject.remove((String) it.next());
            }
        }
    }
}
