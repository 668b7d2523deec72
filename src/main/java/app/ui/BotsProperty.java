/*
 * Property reference singleton that reads the bots field of a BotCenterState. get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class BotsProperty extends PropertyReference {

    public static final BotsProperty INSTANCE = new BotsProperty();

    public BotsProperty() {
        super(BotCenterState.class, "bots", "getBots()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BotCenterState) obj).bots;
    }
}
