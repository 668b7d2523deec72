/*
 * Immutable description of one button: label, enum type, start and end icons, colors, shape,
 * enabled flag and click action.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonItem<E extends Enum<E>> {
    public static final int $stable = 0;
    public final String label;
    public final E type;
    public final IconSpec icon;
    public final EndIconSpec endIcon;
    public final ColorSet colors;
    public final IconSize2 shape;
    public final boolean enabled;
    public final Function1<View, Unit> onClick;

    static {
        // Constructs an ActionItemFactory once, when ButtonItem is first initialized; the instance
        // is not kept.
        new ActionItemFactory();
    }

    public ButtonItem(String label, E type, IconSpec icon, EndIconSpec endIcon, ColorSet colors, IconSize2 shape, boolean enabled, Function1<? super View, Unit> onClick) {
        this.label = label;
        this.type = type;
        this.icon = icon;
        this.endIcon = endIcon;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        // The cast narrows the wildcard type so onClick can be stored as Function1<View, Unit>.
        this.onClick = (Function1<View, Unit>) onClick;
    }
}
