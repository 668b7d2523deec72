/*
 * Share panel item that offers restricting the given Aweme. When a share starts, onShareStart
 * first asks PromoteLayerHelper.checkAndShowPromote and, only when that returns true, opens a
 * confirmation dialog whose positive button is a ClickListener bound to this item and whose
 * negative button just dismisses. The constructor ties a RestrictPresenter to this item and a new
 * RestrictAwemeResult; most other overrides return fixed values or delegate to ShareActionHelper.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class RestrictShareItem implements SharePanelItem, RestrictItemMarker {
    public final Aweme aweme;
    public final String enterFrom;
    /**
     * Created in the constructor with this item as its second argument, so it exists for the
     * item's whole lifetime.
     */
    public final RestrictPresenter presenter;

    @Override
    public final ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override
    public final int getLabelRes() {
        // Derived from enable(), which returns true in this class, so the result is 0.
        return enable() ? 0 : 1;
    }

    @Override
    public final void showRestrictToast() {
        // Shows a fixed string resource as a toast using the app-wide context rather than any
        // view's context.
        ScreenUtils.showToast(R.string.rav, AppContextHolder.getAppContext());
    }

    @Override
    public final ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final void onShareError(Exception exc) {
        // Shows the exception as an error toast through the app-wide context.
        ToastUtils.showError(AppContextHolder.getAppContext(), exc);
    }

    @Override
    public final int compareWith(ShareDisplayContext displayContext) {
        return ShareActionHelper.compareDisplay(displayContext);
    }

    /**
     * str is the enter-from value later passed to checkAndShowPromote along with the aweme.
     */
    public RestrictShareItem(Aweme aweme, String str) {
        this.aweme = aweme;
        this.enterFrom = str;
        this.presenter = new RestrictPresenter(new RestrictAwemeResult(), this);
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage sharePackage) {
        // A false result ends the share here with no dialog; only true continues to confirmation.
        if (!PromoteLayerHelper.checkAndShowPromote(context, this.aweme, this.enterFrom)) {
            return;
        }
        // Ask for confirmation before restricting the video
        ActionDialogBuilder actionDialogBuilder = new ActionDialogBuilder(context);
        actionDialogBuilder.setTitle(R.string.rad);
        // The positive button gets a ClickListener holding this item; the negative one uses the
        // shared listener that only dismisses.
        actionDialogBuilder.setPositiveButton(R.string.ra3, new ClickListener(this, 3), false);
        actionDialogBuilder.setNegativeButton(R.string.ek3, RestrictDismissListener.INSTANCE, false);
        // The builder is fully configured before AlertDialogShower receives it, so title and both
        // buttons are set before show is called.
        new AlertDialogShower(actionDialogBuilder).show();
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage sharePackage) {
        // Long press, not plain click, routes to ShareActionHelper.handleShareClick; onItemClick
        // does nothing.
        ShareActionHelper.handleShareClick(this, view, sharePackage);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage sharePackage) {
        // Preview taps are handed to ShareActionHelper with this item and the share package.
        ShareActionHelper.handlePreviewClick(this, view, sharePackage);
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final int getSortWeight() {
        return R.string.rae;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage sharePackage) {
        // Cancel handling is delegated with the context, the share package and this item.
        ShareActionHelper.handleShareCancel(context, sharePackage, this);
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.dbv;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public final String key() {
        // Identifies the item as restrict, while getKey and label both return empty strings.
        return "restrict";
    }

    @Override
    public final int getTitleRes() {
        return R.drawable.dbv;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final void onPrepare() {
    }
}
