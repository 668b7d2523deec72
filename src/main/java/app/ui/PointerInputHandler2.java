/*
 * Callback contract for pointer events: it is told of press, release, move, enter and exit, and
 * can be asked whether an event is consumed.
 */
package app.ui;

public interface PointerInputHandler2 {

  public abstract void onPointerPress(PointerEventData data);

  public abstract void onPointerRelease(PointerEventData data);

  public abstract void onPointerMove(PointerEventData data);

  public abstract boolean isPointerConsumed(PointerEventData data);

  public abstract void onPointerEnter(PointerEventData data);

  public abstract void onPointerExit(PointerEventData data);
}
