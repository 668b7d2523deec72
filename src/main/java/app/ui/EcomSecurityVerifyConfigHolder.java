/*
 * Loads the security verification SDK model from settings once when the class loads, falling back
 * to a default. From that model it derives the list of hook event names. Sampling rates are read
 * from the same model on demand and copied out.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.sec.captcha.EcomSecurityEventMatchersModel;
import com.ss.android.ugc.aweme.ecommerce.sec.captcha.EcomSecurityVerifySdkModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EcomSecurityVerifyConfigHolder {
    public static final List<String> hookEvents;
    public static final EcomSecurityVerifySdkModel verifySdkModel;

    static {
        EcomSecurityVerifySdkModel defaultModel = new EcomSecurityVerifySdkModel(0, 0, null, null, 15, null);
        EcomSecurityVerifySdkModel ecomSecurityVerifySdkModel2 = (EcomSecurityVerifySdkModel) SettingsManager2.getPrimaryProvider().getObject(EcomSecurityVerifySdkModel.class, defaultModel, "ecom_security_verify_sdk_config", true);
        // A null from the provider falls back to the default, so later reads of verifySdkModel
        // need no null check.
        verifySdkModel = ecomSecurityVerifySdkModel2 != null ? ecomSecurityVerifySdkModel2 : defaultModel;
        List<EcomSecurityEventMatchersModel> list = verifySdkModel.eventMatchers;
        List events;
        if (list != null) {
            ArrayList<EcomSecurityEventMatchersModel> arrayList = new ArrayList<>();
            for (Object obj : list) {
                // The type check also drops null entries from the matcher list.
                if (obj instanceof EcomSecurityEventMatchersModel) {
                    arrayList.add((EcomSecurityEventMatchersModel) obj);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (EcomSecurityEventMatchersModel ecomSecurityEventMatchersModel : arrayList) {
                String str = ecomSecurityEventMatchersModel.hookEvent;
                // Matchers without a hook event are left out and the order is kept. Example:
                // matchers with events x, null and y yield [x, y].
                if (str != null) {
                    arrayList2.add(str);
                }
            }
            events = arrayList2;
        } else {
            // A missing matcher list gives an empty list rather than null.
            events = EmptyList2.INSTANCE;
        }
        hookEvents = events;
    }

    public static HashMap copySamplingRates() {
        HashMap hashMap = new HashMap();
        // Copies into a fresh map so callers can change the result without touching the shared
        // model; samplingRates must be non-null.
        for (Map.Entry entry : verifySdkModel.samplingRates.entrySet()) {
            hashMap.put(entry.getKey(), entry.getValue());
        }
        return hashMap;
    }
}
