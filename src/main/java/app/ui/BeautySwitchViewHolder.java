/*
 * Binds the beauty on/off switch row to the panel components. With switch mode off, the switch is
 * set checked and its row hidden. Otherwise bind seeds the switch from whether the repository
 * reports changed beauty, pushes that state to the listener, state view and repository, installs
 * the change listener and a row click handler, and then shows the row. isSwitchOn reads the view's
 * own flag.
 */
package app.ui;

import app.listener.ClickActionListener;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class BeautySwitchViewHolder implements BeautyFeatureProvider {
    public final View rootView;
    public final ViewGroup container;
    public final BeautySwitchView switchView;
    public final BeautyPanelConfig config;
    public final BeautyPanelComponents components;

    public BeautySwitchViewHolder(View rootView, BeautyPanelConfig config, BeautyPanelComponents components) {
        this.rootView = rootView;
        this.config = config;
        this.components = components;
        this.container = (ViewGroup) rootView.findViewById(R.id.hoh);
        this.switchView = (BeautySwitchView) rootView.findViewById(R.id.him);
    }

    @Override
    public boolean isSwitchOn() {
        return switchView.switchOn;
    }

    @Override
    public void bind() {
        // Without switch mode the switch is set checked and the row is hidden with View.GONE (8).
        if (!config.enableSwitchMode) {
            switchView.setChecked(true);
            ViewUtils5.updateVisibility(8, container);
            return;
        }

        // Direct touch on the switch view is disabled here.
        switchView.setEnableTouch(false);
        boolean hasChanged = components.repository.hasBeautyChanged();
        // The checked state is set before the change listener is installed, so this initial value
        // is pushed by hand in the next lines rather than through BeautySwitchListener.
        switchView.setChecked(hasChanged);
        BeautyPanelComponents panelComponents = components;
        boolean isOn = switchView.switchOn;
        BeautyPanelListener listener = panelComponents.listener;
        if (listener != null) {
            listener.onSwitchToggled(isOn);
        }
        // While the switch is on, the state view is disabled and the repository records; when it
        // is off, both are reversed.
        panelComponents.stateView.setEnabled(!isOn);
        panelComponents.repository.setRecording(isOn);
        switchView.setOnCheckedChangeListener(new BeautySwitchListener(this));
        ViewUtils5.setClickListener(container, new ClickActionListener(this, 99));
        // The category callback is cleared before the row is made visible.
        components.callback.onClear();
        ViewUtils5.updateVisibility(0, container);
    }

    @Override
    public boolean isFeatureEnabled() {
        return config.enableSwitchMode;
    }

    /**
     * resetState and restoreState behave the same way: in switch mode a switch that is off is
     * turned on, and outside switch mode nothing changes.
     */
    @Override
    public void resetState() {
        if (!config.enableSwitchMode) return;
        boolean isOn = isSwitchOn();
        if (!isOn) {
            switchView.setChecked(true);
        }
    }

    @Override
    public void restoreState() {
        if (!config.enableSwitchMode) return;
        boolean isOn = isSwitchOn();
        if (!isOn) {
            switchView.setChecked(true);
        }
    }
}
