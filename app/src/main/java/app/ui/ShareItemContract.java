/*
 * Declares four operations: serialize, an int type code, apply, and a validity check.
 */
package app.ui;

public interface ShareItemContract {

    void serialize();

    int type();

    void apply();

    boolean isValid();
}
