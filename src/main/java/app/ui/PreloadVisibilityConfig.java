package app.ui;

/**
 * 预加载可见性配置
 */
public final class PreloadVisibilityConfig {
	/**
	 * Defaults to WHEN_MATCH_VIEW, and setMode accepts null without a check.
	 */
	public VisibilityMode mode = VisibilityMode.WHEN_MATCH_VIEW;

	/**
	 * Sets the visibility mode for preload.
	 *
	 * @param mode The visibility mode
	 */
	public final void setMode(VisibilityMode mode) {
		this.mode = mode;
	}
}
