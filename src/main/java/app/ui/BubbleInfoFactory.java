/*
 * Builds a BubbleInfo for a tooltip key, passing the key as both of the first two constructor
 * arguments along with the scene. It then sets whether the bubble is enabled, how long it lasts
 * and which OperationType4 it uses, taken from a fixed table of known keys.
 */
package app.ui;

public final class BubbleInfoFactory {
	public static BubbleInfo create(String tooltipsKey, MallScene scene) {
		BubbleInfo info = new BubbleInfo(tooltipsKey, tooltipsKey, scene);

		// A switch on a String throws NullPointerException for a null key. Each known key sets its
		// own values; the two pro_guide keys set no durationMs and keep whatever the constructor
		// gave. Example: "live_toplive" gets enabled true, 10000 ms and JUMP_NEW_PAGE.
		switch (tooltipsKey) {
			case "pro_guide_publish_bubble_feed_effect":
				info.enabled = false;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "pro_guide_publish_bubble_main":
				info.enabled = false;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "shop_bubbles":
				info.enabled = true;
				info.durationMs = 3000;
				info.operationType = OperationType4.SWITCH_TAB;
				break;
			case "shop_cart_bubbles":
				info.enabled = true;
				info.durationMs = 3000;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "search_coin":
				info.enabled = false;
				info.durationMs = 5000;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "search_trending_words":
				info.enabled = true;
				info.durationMs = 5000;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "live_following":
				info.enabled = true;
				info.durationMs = 5000;
				info.operationType = OperationType4.SWITCH_TAB;
				break;
			case "live_toplive":
				info.enabled = true;
				info.durationMs = 10000;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "live_toplive_following":
				info.enabled = true;
				info.durationMs = 5000;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "live_toplive_discover":
				info.enabled = true;
				info.durationMs = 5000;
				info.operationType = OperationType4.JUMP_NEW_PAGE;
				break;
			case "inbox_message":
				info.enabled = true;
				info.durationMs = 5000;
				info.operationType = OperationType4.SWITCH_TAB;
				break;
			// An unknown key only builds a message naming the key; the info is still returned,
			// with the constructor's defaults and not null.
			default:
				StringBuilder sb = StringBuilderUtils.newBuilder();
				sb.append("createBubbleInfo null, tooltipsKey: ");
				sb.append(tooltipsKey);
				StringBuilderUtils.buildString(sb);
		}
		return info;
	}
}
