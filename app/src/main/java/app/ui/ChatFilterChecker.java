package app.ui;

import java.util.List;

/**
 * Checks chat list entries by id.
 */
public interface ChatFilterChecker {
    void filter(List items);

    boolean shouldHide(String id);

    boolean shouldFilter(String id);

    boolean isMuted(String id);
}
