/*
 * Singleton factory that builds a ButtonCell2 from a context and an attribute set;
 * ButtonCell2.getFactory returns this same instance.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class ButtonCellFactory extends CellFactory {
    public static final ButtonCellFactory INSTANCE = new ButtonCellFactory();

    @Override
    public final CellAccessory create(Context context, AttributeSet attributeSet) {
        return new ButtonCell2(context, attributeSet);
    }
}
