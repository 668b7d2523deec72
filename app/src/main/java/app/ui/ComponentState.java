/*
 * Abstract base type, with no members, that HideComponent, IdleComponentState and
 * ResetComponentState extend.
 */
package app.ui;

public abstract class ComponentState {
}
