/*
 * Bridge that DataCenterManager loads by reflection, enables from a flag, and later initializes.
 */
package app.ui;

public interface DataCenterBridge {
	void init();

	void setEnabled(boolean enabled);
}
