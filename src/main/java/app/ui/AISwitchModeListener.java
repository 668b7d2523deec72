/*
 * Declares one callback for a switch-mode change, which receives its payload and a result Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload;

public interface AISwitchModeListener extends ComponentMarker {
    void onSwitchModeChanged(SwitchModePayload payload, Bundle result);
}
