/*
 * Abstract base shared by ManageTopicsSuccess, ManageTopicsError and ManageTopicsIdle.
 */
package app.ui;

public abstract class ManageTopicsResult {
}
