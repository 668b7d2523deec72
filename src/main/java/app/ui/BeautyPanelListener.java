/*
 * Listener for panel output: dismiss and show, parameter values per category and name, composer
 * list updates, the switch state, composer info, and an intensity range queried per parameter.
 */
package app.ui;

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;

import java.util.List;

public interface BeautyPanelListener {
    void onDismiss();
    void onParamChanged(String category, String param, float value);
    void onComposersUpdated(List oldComposers, List newComposers);
    void onComposersChanged(List composers);
    void onSwitchToggled(boolean enabled);
    void onComposerInfoUpdated(List<BeautyComposerInfo> infoList);
    int[] getIntensityRange(String category, String param);
    void onShow();
}
