/*
 * Base type holding one public boolean flag that starts as false.
 */
package app.ui;

public abstract class FlagHolder92 {
    public boolean enabled = false;
}
