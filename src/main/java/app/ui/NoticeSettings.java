/*
 * String-keyed settings: a membership test, a list lookup, and a fetch that reports to a
 * CommentListCallback.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface NoticeSettings {
    boolean contains(String str);

    List<String> getList(String str);

    void fetch(String str, Map map, CommentListCallback commentListCallback);
}
