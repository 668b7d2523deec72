/*
 * Empty final class exposing one shared INSTANCE created at class load.
 */
package app.ui;

public final class RecordPageViewHolder {
    public static final RecordPageViewHolder INSTANCE = new RecordPageViewHolder();
}
