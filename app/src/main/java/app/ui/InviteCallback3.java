/*
 * Declares a listener that reports a success flag and, separately, the selected guest data.
 */
package app.ui;

public interface InviteCallback3 {
    void onResult(boolean success);

    void onSelectedGuests(SelectedGuestData bundle);

}
