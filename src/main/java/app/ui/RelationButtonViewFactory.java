/*
 * Builds the imported RelationButton from the caller's context and attributes on each createView
 * call, with availability taken from hasFeature.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

public final class RelationButtonViewFactory extends ViewNode {
    @Override
    public boolean isAvailable(Context context) {
        // The double negation cancels out to hasFeature(context).
        return !(!hasFeature(context));
    }

    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new RelationButton(context, attrs);
    }
}
