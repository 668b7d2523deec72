/*
 * Immutable copy of a builder's title, theme and action, taken once at construction.
 */
package app.ui;

public class DialogConfig4 {
    public final CharSequence title;
    public final int themeResId;
    public final DialogAction4 action;

    public DialogConfig4(DialogBuilder2<?> builder) {
        this.title = builder.title;
        this.themeResId = builder.themeResId;
        this.action = builder.action;
    }
}
