package app.ui;

/**
 * Callback with no arguments and no result, named onAction, run or execute by its implementers,
 * or a pair onCancel/onConfirm for the two outcomes of a user choice (the caller decides which one
 * fires). Each implementer overrides the ones it answers; the others do nothing.
 */
public interface ActionCallback {
    default void onAction() {
    }

    /** Parameterless step passed to animation listeners or chained by wrappers. */
    default void run() {
    }

    /** Run through execute. */
    default void execute() {
    }

    default void onCancel() {
    }

    default void onConfirm() {
    }
}
