/*
 * Maps EngineType2 ordinals to case numbers, WEB to 1 and LYNX to 2, with any other constant left
 * at 0; a missing constant is skipped and does not fail.
 */
package app.ui;

// 供 switch 使用的 EngineType2 序号映射
public final class EngineTypeMapA {
	public static final int[] $SwitchMap$app$ui$EngineType2;

	static {
		int[] map = new int[EngineType2.values().length];
		try {
			map[EngineType2.WEB.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[EngineType2.LYNX.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$ui$EngineType2 = map;
	}
}
