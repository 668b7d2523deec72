/*
 * Binding contract whose single method receives one item of an EmojiItem3 subtype.
 */
package app.ui;

public interface ItemBinder5<T extends EmojiItem3> {
    void bind(T t);
}
