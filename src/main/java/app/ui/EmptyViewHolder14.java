/*
 * View holder whose bind is empty, so binding any item leaves its view as it was.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder14 extends BaseViewHolder15<ViewItem2> {

    public EmptyViewHolder14(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewItem2 item, int position) {
    }
}
