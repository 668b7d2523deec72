/*
 * View.OnClickListener whose onClick does nothing, shared through one eagerly created INSTANCE.
 */
package app.ui;

import android.view.View;

/**
 * No-op click listener singleton.
 */
public final class NoOpClickListener50 implements View.OnClickListener
{
    public static final NoOpClickListener50 INSTANCE = new NoOpClickListener50();

    @Override
    public final void onClick(View view) {}
}
