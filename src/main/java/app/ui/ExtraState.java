/*
 * Empty final subclass of BaseState that adds no members.
 */
package app.ui;

public final class ExtraState extends BaseState {
}
