/*
 * Handles the album list result for MvChooseAlbumFragment: when the fragment has a context and is
 * visible-hinted, a non-null list is logged with its elapsed time and, on success, replaces the
 * album adapter's contents; otherwise the fragment is handed to ConditionalRunner inside a
 * DispatchRunnable.
 */
package app.ui;

import app.lambda.DispatchRunnable;

import java.util.List;

public final class AlbumListCallback implements AlbumListMarker {
   public final void onAlbumListLoaded(List albumList, boolean success) {
      MvChooseAlbumFragment fragment = this.owner;
      long start = this.startTime;
      if (AdaptiveSceneGroup.resolveContext(fragment) != null) {
         boolean viewCreated = fragment.isVisibleHinted;
         if (viewCreated) {
            // A null list while visible ends here, with nothing logged or posted.
            if (albumList == null) {
               return;
            }

            // spendTime is milliseconds since startTime, e.g. 1000 to 1250 logs 250.
            ToolsLog.error(AutoPickLogTag.DEFAULT, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("call onMediaAlbumListLoaded, success = ").append(success).append(", spendTime = ").append(System.currentTimeMillis() - start).append(", albumList = ").append(albumList)));
            if (success) {
               MvImageAlbumAdapter adapter = fragment.albumAdapter;
               ToolsLog.info(AutoPickLogTag.DEFAULT, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MvImageAlbumAdapter#updateAlbumList, albumList.size = ").append(albumList.size())));
               // Clearing before addAll replaces the list, so a repeated load won't duplicate
               // albums.
               adapter.allAlbums.clear();
               adapter.allAlbums.addAll(albumList);
               adapter.addAlbumsForFirstFrame();
            }

            return;
         }
      }

      DispatchRunnable task = new DispatchRunnable(fragment, 7);
      ConditionalRunner.runWhenReady("MvChooseAlbumFragment", task);
   }

   public final MvChooseAlbumFragment owner;
   public final long startTime;

   public AlbumListCallback(MvChooseAlbumFragment owner, long startTime) {
      this.owner = owner;
      this.startTime = startTime;
   }
}
