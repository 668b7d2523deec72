package app.ui;

/**
 * The success flag and both texts reach onDone in this order.
 */
public final class InviteSuccessState extends InviteUiState {
    public final boolean success;
    public final String primaryText;
    public final String secondaryText;

    public InviteSuccessState(boolean z, String str, String str2) {
        this.success = z;
        this.primaryText = str;
        this.secondaryText = str2;
    }
}
