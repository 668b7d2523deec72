/*
 * Names an action type; subclasses override createAction to build the matching action, while this
 * default returns null.
 */
package app.ui;

import android.content.Context;

public class ActionType16 {

    public final String name;

    public ActionType16(String name) {
        this.name = name;
    }

    public BaseAction4 createAction(Context context) {
        return null;
    }
}
