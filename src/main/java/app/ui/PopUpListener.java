package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpMessage;

/**
 * Declares two callbacks: one for a dismissal and one that delivers a PopUpMessage.
 */
public interface PopUpListener {
    void onDismiss();

    void onMessage(PopUpMessage popUpMessage);
}
