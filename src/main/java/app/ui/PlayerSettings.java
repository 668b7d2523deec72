/*
 * Class initialization opens the "player_setting" repository through a LazyValue and at once reads
 * "useSurfaceView" into a mutable static, falling back to false. So loading the class already
 * touches that repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PlayerSettings
{
	public static final LazyValue playerKeva;
	public static boolean useSurfaceView;
	public PlayerSettings()
	{
		super();
	}

	static
	{
		playerKeva = LazyFactory.create(new PlayerKevaProvider());

		useSurfaceView = ((Keva) playerKeva.getValue()).getBoolean("useSurfaceView", false);
	}
}
