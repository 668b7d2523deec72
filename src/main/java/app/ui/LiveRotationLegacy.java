/*
 * Four rotation constants with PlayerRotation's names but no degree value.
 */
package app.ui;

public enum LiveRotationLegacy {
    VeLivePlayerRotation0,
    VeLivePlayerRotation90,
    VeLivePlayerRotation180,
    VeLivePlayerRotation270
}
