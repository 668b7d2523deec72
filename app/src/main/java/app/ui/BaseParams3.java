/*
 * An empty subclass of the event parameter base that adds no members.
 */
package app.ui;

public class BaseParams3 extends BaseEventParams {
}
