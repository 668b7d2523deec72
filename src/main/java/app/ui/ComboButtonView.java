/*
 * Lets code work with a combo button through its view, context, layout id and number manager.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface ComboButtonView {

    <T extends View> T findViewById(int i);

    int getLayoutResId();

    ComboNumberManager getComboNumberOptManager();

    Context getViewContext();

    View getView();
}
