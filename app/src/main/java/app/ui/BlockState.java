/*
 * Abstract root type for block states; NotBlocked and PermanentBlocked extend it.
 */
package app.ui;

public abstract class BlockState {
}
