/*
 * Holds one public mutable boolean that callers read and write directly.
 */
package app.ui;

public final class MixMallFlagHolder {
    public boolean flag;
}
