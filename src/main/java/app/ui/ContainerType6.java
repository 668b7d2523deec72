/*
 * Kind of host container a hybrid view lives in, passed along with BTM schema loads.
 */
package app.ui;

public enum ContainerType6 {
    Activity,
    DialogFragment,
    View;
}
