/*
 * Abstract base for share-sheet dialogs; its constructor passes 0 as the BaseDialog4 theme
 * argument.
 */
package app.ui;

import android.content.Context;

public abstract class BaseShareSheet extends BaseDialog4 implements ShareSheetContract {
    public BaseShareSheet(Context context) {
        super(context, 0);
    }
}
