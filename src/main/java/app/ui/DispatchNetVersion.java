/*
 * Names the two dispatch net versions, V1 and V2, as constants.
 */
package app.ui;

public enum DispatchNetVersion {
    DispatchNetVersion_V1,
    DispatchNetVersion_V2
}
