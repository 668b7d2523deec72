/*
 * Invite state carrying an error code, which can be null because it is a boxed Integer.
 */
package app.ui;

public final class ErrorCodeState extends InviteUiState {
    public final Integer errorCode;

    public ErrorCodeState(Integer num) {
        this.errorCode = num;
    }
}
