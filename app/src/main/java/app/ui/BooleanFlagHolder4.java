/*
 * Answers isReady() by reading the shared BooleanHolder's element on every call, so later changes
 * to it show.
 */
package app.ui;

public final class BooleanFlagHolder4 implements ReadyChecker {
    public final BooleanHolder flagSource;

    public BooleanFlagHolder4(BooleanHolder flag) {
        flagSource = flag;
    }

    @Override
    public final boolean isReady() {
        return flagSource.element;
    }
}
