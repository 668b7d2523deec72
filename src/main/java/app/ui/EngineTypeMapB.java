/*
 * Same ordinal table as EngineTypeMapA: WEB maps to 1, LYNX to 2 and others to 0, and a
 * NoSuchFieldError only skips that entry.
 */
package app.ui;

// 供 switch 使用的 EngineType2 序号映射
public final class EngineTypeMapB {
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
