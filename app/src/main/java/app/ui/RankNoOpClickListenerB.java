/*
 * Second singleton click listener that ignores every click, built the same way as
 * RankNoOpClickListener.
 */
package app.ui;

import android.view.View;

public final class RankNoOpClickListenerB implements View.OnClickListener {
    public static final RankNoOpClickListenerB instance = new RankNoOpClickListenerB();

    @Override
    public final void onClick(View view) {
    }
}
