/*
 * Callbacks for a top bar component, each keyed by the component's biz id: exposure, dismissal,
 * and a display check against a strategy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponentDisplayStrategy;

public interface CommentTopBarHandler {
    void onExposed(String str);

    boolean canDisplay(String str, CommentTopBarComponentDisplayStrategy commentTopBarComponentDisplayStrategy);

    void onDismissed(String str);
}
