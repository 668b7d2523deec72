/*
 * Interface constant, implicitly public static final, set from getBooleanValue for enable_bytevc1
 * on interface initialization.
 */
package app.ui;

public interface EnableBytevc1 {
    boolean enableBytevc1 = ExperimentManager.getInstance().getBooleanValue(31744, "enable_bytevc1", true, true);
}
