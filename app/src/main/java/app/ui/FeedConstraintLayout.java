/*
 * ConstraintLayout subclass built from a Context alone; it adds no behavior.
 */
package app.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FeedConstraintLayout extends ConstraintLayout {
    public FeedConstraintLayout(Context context) {
        super(context);
    }
}
