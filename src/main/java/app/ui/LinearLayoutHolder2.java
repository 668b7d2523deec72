/*
 * Wraps a LinearLayout so it can serve as a ContainerConfig4, with getView returning that same
 * layout.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearLayoutHolder2 implements ContainerConfig4 {
    public final LinearLayout layout;

    @Override
    public View getView() {
        return layout;
    }

    public LinearLayoutHolder2(LinearLayout linearLayout){
        this.layout = linearLayout;
    }
}
