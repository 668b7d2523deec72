/*
 * Contract for building an Android view from a view object, keyed by the type string that a
 * registry matches against names.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.ViewObject;

public interface ElementFactory3 {
    View createView(Context context, ViewObject viewObject, CommonLogParams commonLogParams, ViewEnvironment viewEnvironment);

    String getType();
}
