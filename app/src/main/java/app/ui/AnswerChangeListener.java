package app.ui;

/**
 * Called by the choice holders after they store a changed selection.
 */
public interface AnswerChangeListener {
    /**
     * callback when answer changed
     */
    void onAnswersChanged();
}
