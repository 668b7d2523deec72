/*
 * Mutable holder for one public string, which is null until a caller assigns it.
 */
package app.ui;

public final class CaptionTextHolder2 {
    public String text;
}
