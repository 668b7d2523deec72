/*
 * Callback that receives a clicked scheme string; SchemeClickListener opens it as a route.
 */
package app.ui;

public interface OnSchemeClickListener {
    void onClick(String scheme);
}
