/*
 * Fixes the identity of the joinGroupChat bridge method: the constructor sets the name and a
 * PRIVATE access level, and final getters return them, so subclasses only supply the handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class JoinGroupChatBridgeBase extends BaseBridgeMethod6<JoinGroupChatParams, JoinGroupChatResult> {

  public static final Map<String, Object> DEFAULT_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "40138"));

  /**
   * The annotation lists the argument keys and the result keys that JoinGroupChatParams and
   * JoinGroupChatResult read and write.
   */
  @BridgeMethodInfo(name = "joinGroupChat", params = {"conversationID", "groupStatus", "joinGroupSource", "joinGroupAutomatically", "enterChatParams", "eventTracking", "enterFrom", "enterMethod", "bizLine", "bizScene"}, results = {"status", "success"})
  public final String name;
  public final AccessLevel access;

  public JoinGroupChatBridgeBase() {
    name = "joinGroupChat";
    access = AccessLevel.PRIVATE;
  }

  @Override
  public final AccessLevel getAccess() {
    return access;
  }

  @Override
  public final String getName() {
    return name;
  }
}
