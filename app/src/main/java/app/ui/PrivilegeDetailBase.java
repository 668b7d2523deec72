/*
 * Empty abstract base type; PrivilegeDetailHolder extends it and adds all the state.
 */
package app.ui;

public abstract class PrivilegeDetailBase {
}
