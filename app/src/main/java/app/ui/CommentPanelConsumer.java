/*
 * Consumer that ignores its argument and opens the fans club page through the located
 * IFansClubService, with "comment_panel" as the source.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;

public final class CommentPanelConsumer<T> implements Consumer2 {
  public static final CommentPanelConsumer INSTANCE = new CommentPanelConsumer();

  @Override
  public final void accept(Object it) {
    ServiceLocator26.getService(IFansClubService.class).openFansClubPage("comment_panel");
  }
}
