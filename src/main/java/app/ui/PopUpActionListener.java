/*
 * Callback contract for popup interactions: button clicks with or without the source view and
 * popup item, and plain view clicks with an optional extra string, each tagged by panel type.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton;

public interface PopUpActionListener {
    void onButtonClick(PopUpButton popUpButton, String panelType);

    void onButtonClickWithView(PopUpButton popUpButton, String panelType, View v, BasicPopUp popUpItem);

    void onClick(View v, String panelType);

    void onClickWithExtra(View v, String panelType, String extra);
}
