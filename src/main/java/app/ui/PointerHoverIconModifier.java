/*
 * Drag-target node for pointer hover icons, named by the PointerHoverIcon class string, that
 * matches every input type except 3 and 4.
 */
package app.ui;

public final class PointerHoverIconModifier extends DragTargetNode {

  public final String pointerIconName = 
      "androidx.compose.ui.input.pointer.PointerHoverIcon";

  public PointerHoverIconModifier(HoverNode node, boolean consumePointer) {
    super(node, consumePointer, null);
  }

  @Override
  public Object getName() {
    return pointerIconName;
  }

  @Override
  public void onTargetChanged(HoverNode node) {
    // Finds the handler supplied through the modifier-local key and sends it an exit for the node;
    // when no handler is supplied, nothing happens.
    HoverIconHandler handler = 
        (HoverIconHandler) ModifierLocalLookup.get(this, LocalDensity.HoverIconHandlerKey);
    if (handler != null) {
      handler.onHoverExit(node);
    }
  }

  @Override
  public boolean isTargetMatched(int type) {
    return type != 3 && type != 4;
  }
}
