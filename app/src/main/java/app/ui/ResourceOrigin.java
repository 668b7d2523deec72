/*
 * Three places a resource can come from: GECKO, BUILTIN or CDN.
 */
package app.ui;

public enum ResourceOrigin {
    GECKO, BUILTIN, CDN;

    private ResourceOrigin() {}
}
