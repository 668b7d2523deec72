/*
 * Property reference that exposes the comment of a SearchDetailCommentState as a Kotlin
 * KProperty1, so state-observing code can pass it where a property accessor is expected.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CommentPropertyRef extends PropertyReference1Impl {
    public static final CommentPropertyRef INSTANCE = new CommentPropertyRef();

    public CommentPropertyRef() {
        super(
            SearchDetailCommentState.class,
            "comment",
            "getComment()Lcom/ss/android/ugc/aweme/comment/model/Comment;",
            0
        );
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and delegates to getComment(); anything other than a
        // SearchDetailCommentState throws ClassCastException.
        return ((SearchDetailCommentState) obj).getComment();
    }
}
