/*
 * A contract for getting extras and styles by string key and a status, on top of
 * ComponentClickListener.
 */
package app.ui;

public interface ComponentStyleProvider extends ComponentClickListener {
    Object getExtra(String str);

    MuralMarker getStatus();

    MuralStatus findStyle(String str);
}
