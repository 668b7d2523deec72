/*
 * Abstract factory that builds a LiteLynxView from a given Android Context.
 */
package app.ui;

import android.content.Context;

import spark.lynx.view.LiteLynxView;

public abstract class LynxViewFactory3<T extends LynxViewProvider> {
    public abstract LiteLynxView createView(Context context);
}
