/*
 * Share panel item that opens the report flow for an Aweme. It is always enabled and visible, and
 * reports itself selected. onShareStart changes the Aweme's type and hands it to
 * ShareDependServiceImpl's openReport with a "long_press" source. Cancellation, label binding,
 * comparison, long press and preview forward to ShareActions; the other members return fixed
 * values or do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class ReportShareItem implements SharePanelItem {
    /**
     * The same object the caller handed in; onShareStart changes its type.
     */
    public final Aweme aweme;

    @Override
    public void onAttach() {
    }

    public ReportShareItem(Aweme aweme) {
        this.aweme = aweme;
    }

    @Override
    public int getIconRes() {
        return R.raw.icon_flag_fill;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_flag;
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public int getLabelRes() {
        // enable is always true here, so this always returns 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // The type is set to 300 on the Aweme itself, before openReport is called, and is not
        // restored afterward.
        this.aweme.setAwemeType(300);
        // Apart from the Aweme, the context and "long_press", every argument is a fixed empty
        // string, 0 or null.
        ShareDependServiceImpl.getService().openReport(this.aweme, "", context, "long_press", "", "", "", 0, null, null);
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int position) {
    }

    @Override
    public void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public int compareWith(IShareItem other) {
        return ShareActions.compareDisplay(other);
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public float getAlpha() {
        return -1.0f;
    }

    @Override
    public ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public int getSortWeight() {
        return R.string.r6a;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    /**
     * Unlike ReplaceSoundShareItem, this item reports itself selected.
     */
    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // A long press is routed to ShareActions.handleShareClick, while a plain onItemClick does
        // nothing.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleItemPreview(this, view, baseSharePackage);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public String key() {
        return "report";
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String label() {
        return "";
    }
}
