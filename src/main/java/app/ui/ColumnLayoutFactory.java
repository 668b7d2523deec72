/*
 * Lazy factory that builds a MixPageContainer from the owning MixPage's context and sets it to
 * vertical orientation.
 */
package app.ui;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColumnLayoutFactory extends Lambda implements Function0<LinearLayout> {
    public final MixPage this$0;

    public ColumnLayoutFactory(MixPage $outer) {
        super(0);
        this.this$0 = $outer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final LinearLayout invoke() {
        LinearLayout container = new MixPageContainer(this.this$0.context);
        // The value 1 is LinearLayout.VERTICAL, so children stack from top to bottom.
        container.setOrientation(1);
        return container;
    }
}
