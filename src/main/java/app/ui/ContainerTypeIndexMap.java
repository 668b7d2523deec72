package app.ui;

public final class ContainerTypeIndexMap {
// Case index for each ContainerType ordinal, used by switches over the type.
public static final int[] containerTypeSwitchMap;

static {
	int[] indexes = new int[ContainerType.values().length];
	// Each slot is set in its own try. A constant missing at run time leaves that slot 0 and class
	// init does not fail.
	try {
		indexes[ContainerType.LYNX.ordinal()] = 1;
	} catch (NoSuchFieldError e) {}
	try {
		indexes[ContainerType.WEB.ordinal()] = 2;
	} catch (NoSuchFieldError e) {}
	try {
		indexes[ContainerType.SDUI.ordinal()] = 3;
	} catch (NoSuchFieldError e) {}
	containerTypeSwitchMap = indexes;
}
}
