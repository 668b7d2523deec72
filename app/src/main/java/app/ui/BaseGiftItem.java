/*
 * Declares an abstract gift item that adds an item-type getter and passes both constructor
 * arguments unchanged to BaseGiftItem2.
 */
package app.ui;

public abstract class BaseGiftItem<T extends LinkBase> extends BaseGiftItem2<T> {
    public abstract int getItemType();

    public BaseGiftItem(int i, T linkBase) {
        super(i, linkBase);
    }
}
