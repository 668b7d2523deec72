/*
 * A switch table over FeedScene ordinals: FEED maps to case label 1 and every other constant stays
 * 0. If FEED is absent at runtime, the table stays all zeros.
 */
package app.ui;

public final class ContentTypeSwitchMap2 {

	public static final int[] $SwitchMap$app$ui$FeedScene;

	static {
		int[] ordinals = new int[FeedScene.values().length];
		try {
			ordinals[FeedScene.FEED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			// constant missing at runtime
		}
		$SwitchMap$app$ui$FeedScene = ordinals;
	}

}
