/*
 * Mutable pairing of a component with an index; the index starts at -1 until a caller assigns one.
 */
package app.ui;

import com.zenlafen.tasm.behavior.ui.view.UIComponent;

public final class ComponentSlot {
    public UIComponent component;
    public int index = -1;
}
