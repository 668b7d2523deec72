/*
 * Mutable holder that pairs a style with data under a string key that defaults to empty;
 * subclasses supply parseStyle.
 */
package app.ui;

public abstract class StyleDataHolder<STYLE, DATA> {
    public DATA data;
    public STYLE style;
    public String key = "";

    public abstract STYLE parseStyle(String str);
}
