/*
 * Empty type implemented by InferenceResultCallback, which declares its own result method.
 */
package app.ui;

public interface InferenceResultListener2 {

}
