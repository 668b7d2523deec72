/*
 * Stateless BaseAction offered as one shared INSTANCE; only its type carries meaning.
 */
package app.ui;

public final class ReloadAction2 extends BaseAction {
    public static final ReloadAction2 INSTANCE = new ReloadAction2();
}
