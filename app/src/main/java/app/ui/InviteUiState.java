/*
 * Abstract base of the invite page states; the effect coroutine acts only on the success and
 * cancelled states.
 */
package app.ui;

public abstract class InviteUiState {
}
