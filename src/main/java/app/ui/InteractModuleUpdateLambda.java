/*
 * State reducer that takes the current MultiTopLiveInteractModuleState and returns a copy holding
 * the captured interaction modules, tab modules, scene type, refresh flag and source.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import webcast.api.feed.MGModuleInteraction;
import webcast.api.feed.MGModuleTab;

public final class InteractModuleUpdateLambda extends LambdaBase implements Function1 {
   public final List<MGModuleInteraction> interactModules;
   public final List<MGModuleTab> tabModules;
   public final LiveSceneType sceneType;
   public final boolean refreshFlag;
   public final String source;

   public InteractModuleUpdateLambda(LiveSceneType sceneType, String source, List interactModules, List tabModules, boolean refreshFlag) {
      super(1);
      this.interactModules = interactModules;
      this.tabModules = tabModules;
      this.sceneType = sceneType;
      this.refreshFlag = refreshFlag;
      this.source = source;
   }

   @Override
   public Object invoke(Object it) {
      {
         MultiTopLiveInteractModuleState mo = (MultiTopLiveInteractModuleState) it;
         // The fourth slot goes in as null along with the 8 argument. The result is whatever
         // copy$default returns; the captured lists are passed as they are, not copied here.
         return MultiTopLiveInteractModuleState.copy$default(mo, interactModules, tabModules, sceneType, null, refreshFlag, source, 8);
      }
   }
}
