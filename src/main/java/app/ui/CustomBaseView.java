/*
 * Final BaseView built from a context alone, with null attributes and style zero.
 */
package app.ui;

import android.content.Context;

public final class CustomBaseView extends BaseView {
    public CustomBaseView(Context context) {
        super(context, null, 0);
    }
}
