/*
 * Holds the current group-creation session and sends tracking events tagged with its business line
 * and scene.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public class GroupChatTracker {
   public static CreateGroupData currentSession = new CreateGroupData(null);

   /**
    * Extra params go in first and biz_line and biz_scene are added last, so those two replace any
    * extra entries with the same keys.
    */
   public static final void reportEvent(String eventName, CreateGroupData data, Map<String, String> extraParams) {
      ServiceLocator.instance.ensureInitialized();

      HashMap params = new LinkedHashMap();
      params.putAll(extraParams);
      params.putAll(MapBuilders.mapOf(new Pair[]{
              new Pair<>("biz_line", data.bizLine),
              new Pair<>("biz_scene", data.bizScene)
      }));
      EventTracker.trackEventAll(eventName, params);
   }

   /**
    * Replaces any previous session, dropping its fields and request state; the start event is sent
    * before requestState becomes STARTED.
    */
   public static final void startCreateGroup(String biz_line, String biz_scene, boolean from_contact_panel) {
      currentSession = new CreateGroupData(null);
      currentSession.fromContactPanel = from_contact_panel;
      currentSession.bizLine = biz_line;
      currentSession.bizScene = biz_scene;
      reportEvent("group_chat_create_start", currentSession
              , SingleEntryMaps.mapOf(
                      new Pair<>("from_contact_panel", BooleanFlagMapper.toFlagString(from_contact_panel))
              )
      );
      CreateRequestState state = CreateRequestState.STARTED;
      currentSession.requestState = state;
   }

}
