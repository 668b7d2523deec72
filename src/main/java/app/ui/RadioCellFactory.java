/*
 * Shared singleton factory that builds a RadioCell from a context and attribute set;
 * RadioCell.getFactory returns this instance.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class RadioCellFactory extends CellFactory {
    public static final RadioCellFactory INSTANCE = new RadioCellFactory();

    @Override
    public final Accessory create(Context context, AttributeSet attributeSet) {
        return new RadioCell(context, attributeSet);
    }
}
