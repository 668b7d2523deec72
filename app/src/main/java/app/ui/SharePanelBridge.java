/*
 * Declares a contract for testing whether a resource path, schema, parameters and components
 * match, and for showing a share panel whose outcome arrives through callbacks.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SharePanelBridge {
    boolean checkMatch(String resPath, String schema, HashMap params, List comps);

    /**
     * setClickHandler receives an OnClickListener, and onResult receives two strings.
     */
    void showSharePanel(Context context, String resPath, List<String> selectedComps, Function1<? super View.OnClickListener, Unit> setClickHandler, Function2<? super String, ? super String, Unit> onResult);
}
