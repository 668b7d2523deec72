/*
 * One shared AlbumMediaRefreshData, built once with null, an empty string, true and 1.
 */
package app.ui;

public final class DefaultTemplateConfigHolder {
    public static final AlbumMediaRefreshData DEFAULT_CONFIG = new AlbumMediaRefreshData(null, "", true, 1);
}
