/*
 * Copies SearchAdDebugLogFlag.value; because that field is set in a static block, this access runs
 * that block first.
 */
package app.ui;

public final class SearchAdDebugLogRef {
    public static final int value = SearchAdDebugLogFlag.value;
}
