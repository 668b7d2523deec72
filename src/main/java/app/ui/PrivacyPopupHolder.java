/*
 * Holds a privacy popup and a flag for whether it was shown; either may be null, and the
 * no-argument constructor sets both to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyPopup;

/** Data class for privacy popup state */
public final class PrivacyPopupHolder {
  public final PrivacyPopup popup;
  public final Boolean popupShown;

  public PrivacyPopupHolder(PrivacyPopup popup, Boolean popupShown) {
    this.popup = popup;
    this.popupShown = popupShown;
  }

  public PrivacyPopupHolder() {
    this(null, null);
  }
}
