/*
 * Callback contract for popup events: button clicks with or without the view and popup item, and
 * view clicks with or without an extra string, each carrying the panel type.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton;

public interface PopUpEventListener {
    void onButtonClick(PopUpButton button, String panelType);

    void onButtonClickWithView(PopUpButton button, String panelType, View view, BasicPopUp basicPopUp);

    void onClick(View view, String panelType);

    void onClickWithExtra(View view, String panelType, String extra);
}
