/*
 * Setter contract for a cell view: click listener, badge, separator, notice, promotion and preview
 * info, enabled state, icon color, image mode and permission. PublishPrivacyEntranceView is held
 * through it.
 */
package app.ui;

import app.listener.OptionClickListener;

import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo;

public interface CellActions {
    void setListener(OptionClickListener listener);
    void setBadgeVisible(boolean visible);
    void setSeparatorVisible(boolean visible);
    void setNotice(boolean notice);
    void setAdvPromotable(boolean advPromotable);
    void setCmPreviewInfo(CMPreviewInfo info);
    void setEnable(boolean enable);
    void setEnabled(boolean enabled);
    void setIconEnableColor(int color);
    void setImageMode(boolean imageMode);
    void setPermission(int permission);
}
