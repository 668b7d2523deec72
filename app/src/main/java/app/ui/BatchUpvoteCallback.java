/*
 * Callback for a batch upvote: success carries a string and two lists, failure nothing.
 */
package app.ui;

import java.util.List;

public interface BatchUpvoteCallback {
    void onSuccess(String str, List list, List list2);

    void onFail();
}
