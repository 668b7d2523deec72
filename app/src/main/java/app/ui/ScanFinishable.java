package app.ui;

/**
 * Interface for objects that can be told to finish, with no arguments.
 */
public interface ScanFinishable {

    void finish();
}
