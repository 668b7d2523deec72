/*
 * Builds a lookup from a plugin's simple class name to its class, so a plugin can be found from a
 * name string. The constructor fills it once from a fixed list of 26 plugin classes, which
 * includes the stage plugins of this package. The map is a ConcurrentHashMap, so it can be read
 * from several threads.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.CommentLikeStatusSyncPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.DebugTagPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.ExactLynxHeightPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.ExactLynxPreHeightPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.ExactLynxPreWidthPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.FollowStatusSyncPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.JSLaunchPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.LynxControlPLayPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.ProcessRenderPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.VideoCollectStatusSyncPlugin;
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.VideoLikeStatusSyncPlugin;

import java.util.concurrent.ConcurrentHashMap;

public final class PluginRegistry3 {
   /**
    * Keys hold no package part, for example "HolderEventStage", so two classes that share a simple
    * name cannot both be present.
    */
   public final ConcurrentHashMap<String, Class<? extends ViewModelPlugin>> pluginClasses = new ConcurrentHashMap<>();

   /**
    * List order matters only when simple names collide.
    */
   public PluginRegistry3() {
      // Each plugin class is registered under its simple name
      for (Class pluginClass : ListUtils.listOf(new Class[]{SearchCardPlugin.class, CommentLikeStatusSyncPlugin.class,
            SearchCardEventPlugin.class, DebugTagPlugin.class, HolderEventStage.class, FirstScreenErrorStage.class,
            ExactLynxHeightPlugin.class, ExactLynxPreHeightPlugin.class, ExactLynxPreWidthPlugin.class,
            EventBridgeStage.class, FollowStatusSyncPlugin.class, ViewCreateStage.class, JSLaunchPlugin.class,
            DependencyLoadStage.class, LynxControlPLayPlugin.class, SearchCardLoadPlugin.class, ProcessRenderPlugin.class,
            SearchCardRenderPlugin.class, PreLayoutStage.class, DataInitStage.class, SearchCardDataPlugin.class,
            TemplateDataStage.class, SearchCardStatePlugin.class, VideoCollectStatusSyncPlugin.class,
            VideoLikeStatusSyncPlugin.class, SearchCardViewPlugin.class})) {
         // put replaces any earlier entry, so with a duplicate simple name the later class in the
         // list wins.
         pluginClasses.put(pluginClass.getSimpleName(), pluginClass);
      }
   }
}
