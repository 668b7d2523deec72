/*
 * Singleton click listener that ignores every click; attaching it still marks a view clickable.
 */
package app.ui;

import android.view.View;

public final class RankNoOpClickListener implements View.OnClickListener {
    public static final RankNoOpClickListener instance = new RankNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
