/*
 * Final class that declares no members, so it holds no state or behavior.
 */
package app.ui;

public final class MvChooseConstants2 {
}
