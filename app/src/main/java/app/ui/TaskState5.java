/*
 * Four-constant enum with ordinals READY 0, NOT_READY 1, DONE 2 and FAILED 3.
 */
package app.ui;

public enum TaskState5 {
    READY, NOT_READY, DONE, FAILED
}
