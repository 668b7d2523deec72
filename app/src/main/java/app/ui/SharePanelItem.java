/*
 * Contract for one entry in a share panel, adding to SortableItem3's priority what the panel needs
 * to draw and order the entry: icon, label and title resources, keys, platform, share target, sort
 * weight, and enabled, visible, hidden, selected and recommended flags. Event hooks receive either
 * the entry's view or a Context together with the BaseSharePackage being shared, covering click,
 * long click, preview, share start, dispatch and cancel, plus panel-shown and reset notifications.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public interface SharePanelItem extends SortableItem3 {
    void bindIcon(ImageView view, View view2, int position);

    void bindLabel(TextView textView);

    int compareWith(Orientation4 orientation);

    boolean enable();

    float getAlpha();

    int getDefaultPosition();

    int getIconRes();

    String getKey();

    int getLabelRes();

    ItemStyle2 getPlatform();

    ShareChannelType2 getShareTarget();

    int getSortWeight();

    int getTitleRes();

    boolean isEnabledForShare();

    boolean isHidden();

    boolean isRecommended();

    boolean isSelected();

    boolean isVisible();

    String key();

    String label();

    void onItemClick(View item, BaseSharePackage sharePackage);

    void onItemLongClick(View item, BaseSharePackage sharePackage);

    void onItemPreview(View item, BaseSharePackage sharePackage);

    void onPanelShown();

    void onReset();

    void onShareCancel(Context context, BaseSharePackage sharePackage);

    void onShareDispatch(Context context, BaseSharePackage sharePackage);

    void onShareStart(Context context, BaseSharePackage sharePackage);
}
