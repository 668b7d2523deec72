/*
 * Two-valued consent outcome, either granted or denied, carrying no state.
 */
package app.ui;

public enum ConsentStatus2 {
    GRANTED,
    DENIED;

    private ConsentStatus2() {
    }
}
