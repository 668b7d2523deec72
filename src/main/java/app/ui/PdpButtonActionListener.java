/*
 * Callbacks for click, long click and press on an action button, each given the button and its
 * PdpButton data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton;

public interface PdpButtonActionListener {
    void onButtonClick(ActionButton2 actionButton, PdpButton pdpButton);

    void onButtonLongClick(ActionButton2 actionButton, PdpButton pdpButton);

    void onButtonPressed(ActionButton2 actionButton, PdpButton pdpButton);
}
