/*
 * Preloads the inner photo-comment page. It packs the cell's context source and comment into a
 * Bundle and hands that Bundle to the preload context for CommentPhotoInnerPreload.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.comment.photocomment.CommentPhotoInnerPreload;

public final class CommentInnerPreloadCallback
  implements PreloadTask21
{
  public final CommentCellState3 cellState;

  public CommentInnerPreloadCallback(CommentCellState3 cellState)
  {
    this.cellState = cellState;
  }
  
  @Override
  public final void preload(PreloadContext2 preloadContext)
  {
    Bundle bundle = new Bundle();
    CommentCellState3 state = cellState;
    ViewUtils2.putExtra(bundle, "dispatch_context_source", state.contextSource);
    ViewUtils2.putExtra(bundle, "enter_inner_comment", state.comment);
    preloadContext.load(bundle, CommentPhotoInnerPreload.class);
  }
}
