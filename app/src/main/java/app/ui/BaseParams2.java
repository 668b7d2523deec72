package app.ui;

/**
 * The base of a performance or list event's parameters; each kind holds its own as fields.
 */
public class BaseParams2 {
}
