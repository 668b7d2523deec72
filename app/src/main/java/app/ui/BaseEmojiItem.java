/*
 * Base entry for the emoji grid; EmojiAdapter reads its type to choose view holders.
 */
package app.ui;

public class BaseEmojiItem {
    public int type;

    public int getType() {
        return this.type;
    }
}
