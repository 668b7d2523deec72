/*
 * Declares one method through which an implementer reports a boolean checked state.
 */
package X;

public interface CheckableState {
   boolean isChecked();
}
