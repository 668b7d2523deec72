/*
 * Creates a fresh ExperimentViewStub from the given context and attributes whenever createView is
 * called.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ExperimentViewStubFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new ExperimentViewStub(context, attrs);
    }
}
