/*
 * Returns the registered CameraRenderController only when it is a CameraRenderImpl, and null
 * otherwise, including when none is registered.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.ve.impl.CameraRenderImpl;

public final class CameraRenderAccessKt {
    public static final CameraRenderImpl getCameraRender() {
        Object service = ServiceRegistry12.getRegistry().getService(CameraRenderController.class);
        if (service instanceof CameraRenderImpl) {
            return (CameraRenderImpl) service;
        }
        return null;
    }
}
