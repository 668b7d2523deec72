/*
 * Marker interface with no methods; PlaybookCoverResultListener casts its instance to
 * CoverSelectHandler to call onFinish.
 */
package app.ui;

public interface PlaybookCoverListener {
}
