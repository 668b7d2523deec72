/*
 * Final view holder that adds nothing but a view-type constant of zero.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder11 extends BaseViewHolder14 {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public EmptyViewHolder11(View view) {
        super(view);
    }
}
