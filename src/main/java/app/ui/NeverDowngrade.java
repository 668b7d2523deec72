/*
 * Stateless DowngradeChecker singleton whose isDowngrade always returns false.
 */
package app.ui;

public final class NeverDowngrade implements DowngradeChecker {
    public static final NeverDowngrade INSTANCE = new NeverDowngrade();

    @Override
    public final boolean isDowngrade() {
        return false;
    }
}
