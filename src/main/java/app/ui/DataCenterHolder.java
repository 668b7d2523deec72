/*
 * Lazy holder for the single DataCenterManager: the JVM creates INSTANCE once, when this class is
 * first initialized.
 */
package app.ui;

public final class DataCenterHolder {
	public static final DataCenterManager INSTANCE;

	static {
		INSTANCE = new DataCenterManager();
	}
}
