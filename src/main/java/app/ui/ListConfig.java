/*
 * Card config holding a list position and its list content provider.
 */
package app.ui;

public final class ListConfig extends BaseCardConfig {

    public int position;

    public ListContentProvider provider;
}
