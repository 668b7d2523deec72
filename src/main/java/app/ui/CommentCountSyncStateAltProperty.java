/*
 * Reads CommentSyncState.commentCountSyncState, typed AssemEvent by its getter signature, through
 * one shared INSTANCE; it uses the same field and signature as CommentCountSyncStateProperty.
 */
package app.ui;

public final class CommentCountSyncStateAltProperty extends PropertyGetter {
  public static final CommentCountSyncStateAltProperty INSTANCE = new CommentCountSyncStateAltProperty();

  @Override
  public final Object get(Object obj) {
    return ((CommentSyncState) obj).commentCountSyncState;
  }

  public CommentCountSyncStateAltProperty() {
    super(CommentSyncState.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }
}
