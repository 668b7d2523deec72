/*
 * Manages toolbar buttons by slot: shows them, attaches listeners, fetches views, lists slots and
 * releases them.
 */
package app.ui;

import java.util.List;

public interface ButtonHost {

    void showButton(SlotType3 slotType3);

    void setButtonListener(SlotType3 slotType3, ButtonActionListener buttonActionListener);

    void release();

    ToolbarView getButtonView(SlotType3 slotType3);

    List<SlotType3> getButtons();
}
