/*
 * Priority provider that returns 1 for every card and ignores its argument.
 */
package app.ui;

public final class ConstantTypeResolver implements PriorityProvider {
    @Override
    public final int getPriority(AbsBaseMixCard card) {
        return 1;
    }
}
