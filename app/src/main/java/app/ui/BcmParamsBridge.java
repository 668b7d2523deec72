/*
 * Contract for applying string parameters to a view's page, reporting which parameter keys were
 * added, and filtering parameter maps.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface BcmParamsBridge {

    void applyParams(View view, Map<String, ? extends String> params, boolean clearOld);

    <T extends String> void reportAddedParams(String type, View view, Map<String, T> params);

    <T extends String> Map<String, T> filterParams(Map<String, T> params);
}
