/*
 * A ViewNode whose createView returns a fresh RelationLabelTextView, handing the given context and
 * attribute set directly to its constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView;

public final class RelationLabelTextViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new RelationLabelTextView(context, attrs);
    }
}
