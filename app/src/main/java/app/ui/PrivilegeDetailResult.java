/*
 * Abstract parent of the success and error outcomes of a detail request.
 */
package app.ui;

public abstract class PrivilegeDetailResult {
}
