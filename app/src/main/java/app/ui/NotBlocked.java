/*
 * Stateless BlockState that callers share through the single INSTANCE.
 */
package app.ui;

public final class NotBlocked extends BlockState {
   public static final NotBlocked INSTANCE = new NotBlocked();
}
