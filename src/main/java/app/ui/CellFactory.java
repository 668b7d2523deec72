/*
 * Abstract factory that builds an Accessory from a context and XML attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public abstract class CellFactory {
    public static final int DEFAULT_TYPE = 0;

    public abstract Accessory create(Context context, AttributeSet attributeSet);
}
