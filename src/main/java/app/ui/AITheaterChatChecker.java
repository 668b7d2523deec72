/*
 * Reports whether a creation scene is one of four AI theater chat scenes by testing membership in
 * a list that is rebuilt on every call.
 */
package app.ui;

public final class AITheaterChatChecker {
	public static boolean isAiTheaterScene(AICreationScene2 scene) {
		return ListUtils.asList(new AICreationScene2[]{
				AICreationScene2.CHAT_ACTION_BAR_INVITE_AI_THEATER,
				AICreationScene2.CHAT_ACTION_BAR_SENDER_AI_THEATER,
				AICreationScene2.CHAT_BOTTLE_CAST_ENTRANCE_AI_THEATER,
				AICreationScene2.CHAT_AI_THEATER})
				.contains(scene);
	}
}
