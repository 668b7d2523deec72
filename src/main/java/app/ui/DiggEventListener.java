/*
 * Handler that declares VideoEvent as its type and passes events of type 13 to the plugin's
 * dispatchDiggUpdate, with the lifecycle input captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.VideoLikeStatusSyncPlugin;

public final class DiggEventListener implements TypedEventHandler {
   public final VideoLikeStatusSyncPlugin plugin;
   public final LifecycleInput input;

   @Override
   public final Class<VideoEvent> getType() {
      return VideoEvent.class;
   }

   @Override
   public final void handle(Object event) {
      // Any argument that is not a VideoEvent makes this cast throw ClassCastException.
      VideoEvent videoEvent = (VideoEvent) event;
      if (videoEvent.type == 13) {
         this.plugin.dispatchDiggUpdate(this.input, videoEvent);
      }
   }

   public DiggEventListener(VideoLikeStatusSyncPlugin plugin, LifecycleInput input) {
      this.plugin = plugin;
      this.input = input;
   }
}
