/*
 * Two-step callback contract: implementers supply runFirst and runSecond, neither taking arguments
 * nor returning a value.
 */
package app.ui;

public interface PairedAction {
    void runFirst();

    void runSecond();
}
