/*
 * Contract for a feedback host: it takes a CardDataBinder callback and reports hidden and
 * highlighted IDs, a count and a type.
 */
package app.ui;

import java.util.List;

public interface FeedbackHost2 {
    void setFeedbackCallback(CardDataBinder callback);

    List<Integer> getHiddenIds();

    List<Integer> getHighlightedIds();

    int getFeedbackCount();

    String getFeedbackType();
}
