/*
 * An immutable holder keeping one AppTextView reference, supplied once at construction.
 */
package app.ui;

public final class ContentHolder4 {
    public final AppTextView controller;

    public ContentHolder4(AppTextView holder) {
        this.controller = holder;
    }
}
