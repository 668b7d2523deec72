/*
 * An empty class exposing one shared instance as INSTANCE.
 */
package app.ui;

public final class SearchDefaults3
{
    public static final SearchDefaults3 INSTANCE = new SearchDefaults3();
}
