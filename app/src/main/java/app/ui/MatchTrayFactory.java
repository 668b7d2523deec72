/*
 * Builds a GiftPanelChangeData from the given type, always passing 2 as the second argument.
 */
package app.ui;

public final class MatchTrayFactory {

    public static final GiftPanelChangeData create(int type) {
        return new GiftPanelChangeData(type, 2);
    }
}
