/*
 * Reports whether a physical mouse is attached by walking every input device and returning true at
 * the first match. A missing InputManager or no match gives false.
 */
package app.ui;

import android.hardware.input.InputManager;
import android.view.InputDevice;

/**
 * Utility to check whether a mouse input device is connected.
 */
public final class InputDeviceChecker {

    public static final boolean isMouseConnected() {
        Object im = CommonUtils.getSystemService(ApplicationProvider.getApplication(), "input");
        InputManager inputManager = im instanceof InputManager ? (InputManager) im : null;
        if (inputManager != null) {
            int[] deviceIds = inputManager.getInputDeviceIds();
            for (int deviceId : deviceIds) {
                InputDevice device = inputManager.getInputDevice(deviceId);
                if (device != null && !device.isVirtual()
                        && (device.getSources() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
                    return true;
                }
            }
        }
        return false;
    }
}
