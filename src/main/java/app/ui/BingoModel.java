/*
 * Two model kinds, declared with integer values 0 and 1.
 */
package app.ui;

public enum BingoModel {
    BingoModelAfterEffect(0),
    BingoModelVideoTrans(1);

    private BingoModel(int value) {}
}
