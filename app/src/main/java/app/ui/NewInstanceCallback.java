/*
 * Interface with no methods, used as the parameter type of
 * AlphaGLSurfaceView.setNewInstanceCallback.
 */
package app.ui;

public interface NewInstanceCallback {

}
