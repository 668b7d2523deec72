/*
 * Interface adding no members of its own beyond those inherited from EventParam3.
 */
package app.ui;

public interface ExtraParamsProvider extends EventParam3 {
}
