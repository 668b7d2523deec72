/*
 * A StateBase subtype with one shared instance exposed as INSTANCE.
 */
package app.ui;

public final class ActiveState4 extends StateBase {
    public static final ActiveState4 INSTANCE = new ActiveState4();
}
