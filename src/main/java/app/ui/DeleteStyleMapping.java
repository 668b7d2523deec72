/*
 * Fills a table indexed by ActionStyle ordinal that maps Normal to 1 and Destructive to 2, while
 * every other style reads 0.
 */
package app.ui;

public final class DeleteStyleMapping {
    public static final int[] actionStyleMap;

    static {
        int[] styles = new int[ActionStyle.values().length];
        try {
            styles[ActionStyle.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            styles[ActionStyle.Destructive.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        actionStyleMap = styles;
    }
}
