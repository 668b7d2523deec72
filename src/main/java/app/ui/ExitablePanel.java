/*
 * Panel contract with a single exit method taking an immediate flag.
 */
package app.ui;

public interface ExitablePanel extends AutoPickView {
    void exit(boolean immediate );
}
