/*
 * Mutable record of progress, effect id and an index that starts at -1.
 */
package app.ui;

public final class ProgressHolder {
    public int progress;
    public String effectId = "";
    public int index = -1;
}
