/*
 * Lists the resource sources GECKO, BUILTIN and CDN, plus LOCAL_FILE as a fourth option at ordinal
 * 3.
 */
package app.ui;

public enum ResourceSource {
    GECKO, BUILTIN, CDN, LOCAL_FILE;

    private ResourceSource() {}
}
