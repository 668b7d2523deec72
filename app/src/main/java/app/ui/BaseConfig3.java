/*
 * Abstract node type with no members, extended by the keyed config classes.
 */
package app.ui;

public abstract class BaseConfig3 extends NodeBase {
}
