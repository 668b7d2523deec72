/*
 * Forwards a click on a view to the adapter's owner callback, passing the index captured when this
 * listener was created.
 */
package app.ui;

import android.view.View;

public final class PerkIndexClickListener implements View.OnClickListener {

    public final PgcSubOnlyVideoCoverAdapter owner;
    public final int index;

    public PerkIndexClickListener(PgcSubOnlyVideoCoverAdapter adapter, int index) {
        this.owner = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        owner.owner.onPerkIndexClick(index);
    }
}
