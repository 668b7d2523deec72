/*
 * Supplies a new androidx CardView, built from the given context and attribute set, on each
 * createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardViewFactory2 extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new CardView(context, attributeSet);
    }
}
