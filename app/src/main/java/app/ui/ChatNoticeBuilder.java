package app.ui;

import java.util.List;

/**
 * Single-method factory that builds SkeletonLayoutData from a view type, a message and an untyped
 * list.
 */
public interface ChatNoticeBuilder {
    SkeletonLayoutData create(int viewType, ChatMessage4 message, List list);
}
