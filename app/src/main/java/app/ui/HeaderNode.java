/*
 * Builds a new TuxButton from the supplied context and attributes on every createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class HeaderNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new TuxButton(context, attrs);
    }
}
