/*
 * Final subclass of BaseStatus that adds no members.
 */
package app.ui;

public final class BaseStatusEvent extends BaseStatus {
}
