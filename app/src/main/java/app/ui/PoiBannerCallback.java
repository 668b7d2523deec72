/*
 * Callback interface a banner view uses to report activity and location events to its host.
 */
package app.ui;

public interface PoiBannerCallback {

    void onActivityChanged(String str);

	void onLocationChanged(String str);

    void onLocationSelected(String str);
}
