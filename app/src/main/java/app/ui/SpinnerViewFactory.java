/*
 * View node that creates a spinner loading widget from the given context and XML attributes, with
 * no further setup.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.status.loading.TuxSpinner;

public final class SpinnerViewFactory extends ViewNode {
    @Override // X.ViewNode
    public View createView(Context context, AttributeSet attributeSet) {
        return new TuxSpinner(context, attributeSet);
    }
}
