package app.ui;

/**
 * The base of an event's parameter keys: a subclass holds each key as a constant.
 */
public class BaseEventParams {
}
