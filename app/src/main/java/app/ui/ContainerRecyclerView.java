/*
 * A PowerList that is built from a context alone, passing null as the second constructor argument.
 */
package app.ui;

import android.content.Context;

public final class ContainerRecyclerView extends PowerList {
    public ContainerRecyclerView(Context context) {
        super(context, null);
    }
}
