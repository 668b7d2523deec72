/*
 * Declares a host that can show, hide, take a Context and return its StatusView4.
 */
package app.ui;

import android.content.Context;

public interface KitViewHost {
    void show();

    void hide();

    void attachContext(Context context);

    StatusView4 getView();
}
