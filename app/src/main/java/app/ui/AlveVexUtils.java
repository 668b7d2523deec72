/*
 * Final class in the ui package that declares no members and holds no state.
 */
package app.ui;

public final class AlveVexUtils {

}
