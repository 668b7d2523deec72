/*
 * Reads CommentSyncState.commentCountSyncState, typed AssemEvent by its getter signature, as a
 * property reference; get throws ClassCastException for any other state type.
 */
package app.ui;

public final class CommentCountSyncStateProperty extends PropertyGetter {
  public static final CommentCountSyncStateProperty INSTANCE = new CommentCountSyncStateProperty();

  @Override
  public final Object get(Object obj) {
    return ((CommentSyncState) obj).commentCountSyncState;
  }

  public CommentCountSyncStateProperty() {
    super(CommentSyncState.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }
}
