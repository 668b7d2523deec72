package app.ui;

/** Priority provider that always returns 0. */
public final class DefaultPriorityProvider implements PriorityProvider {
    /**
     * Every card gets the same priority, so none outranks another.
     */
    @Override
    public final int getPriority(AbsBaseMixCard card) {
        return 0;
    }
}
