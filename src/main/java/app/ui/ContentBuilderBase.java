/*
 * Abstract CoinCardContent subclass that only forwards its Context to the superclass.
 */
package app.ui;

import android.content.Context;

public abstract class ContentBuilderBase extends CoinCardContent {
    public ContentBuilderBase(Context context) {
        super(context);
    }
}
