/*
 * Share-panel entry that starts reuse of the MV template behind an Aweme. Most interface methods
 * return fixed values, and the icon comes from the injected provider when one is given.
 * onShareStart does the work: it runs a promote check, logs a click event, and sends a logged-out
 * user to login when config demands it. Otherwise it starts the MV reuse flow and reports a
 * record-enter event whose names depend on the MV type.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mob.record.IRecordMobService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.tiktok.lite.R;

public final class MvReuseShareItem implements ShareActionItem {
    public final Aweme aweme;
    public final String enterFrom;
    public final IconProvider iconProvider;
    /**
     * iconSourceFactory may be null, in which case getIconRes falls back to the bundled template
     * icon.
     */
    public MvReuseShareItem(Aweme aweme, IconSource iconSourceFactory, String enterFrom) {
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.iconProvider = iconSourceFactory;
    }

    @Override
    public int compareWith(ShareDisplayContext other) {
        return ShareActionHelper.compareWith(other);
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public float getAlpha() {
        return -1.0f;
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getIconRes() {
        IconProvider iconProvider = this.iconProvider;
        if (iconProvider != null) {
            return iconProvider.getIconRes();
        }
        return R.raw.icon_template_fill;
    }

    @Override
    public ShareItemStyle getItemStyle() {
        return ShareItemStyle.NORMAL;
    }

    @Override
    public int getLabelRes() {
        // enable always returns true, so this always yields 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override
    public int getSortWeight() {
        return R.string.rch;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_template;
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int iconActualSizePx) {
    }

    @Override
    public void bindLabel(TextView target) {
        ShareActionHelper.bindLabel(this, target);
    }

    @Override
    public String key() {
        return "reuse_mv_template";
    }

    @Override
    public String label() {
        return "";
    }

    @Override
    public void onItemClick(View view, BaseSharePackage sharePackage) {
    }

    /**
     * A long click runs the share-click handling, while a plain click does nothing.
     */
    @Override
    public void onItemLongClick(View view, BaseSharePackage sharePackage) {
        ShareActionHelper.handleShareClick(this, view, sharePackage);
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage sharePackage) {
        ShareActionHelper.handlePreview(this, view, sharePackage);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage sharePackage) {
        ShareActionHelper.handleShareCancel(context, sharePackage, this);
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage sharePackage) {
        // When the promote check returns false nothing else happens, not even event logging.
        if (!PromoteLayerHelper.checkAndShowPromote(context, aweme, enterFrom)) {
            return;
        }
        // Writes a static field on FaceStickerBean, so the value stays set after this call returns
        // for any code that reads that field.
        FaceStickerBean.sCurPropSource = "prop_reuse";
        EventParams3 param1 = new EventParams3();
        param1.putSanitized("mv_id", AwemeExtKt.getUploadMiscInfoStruct(aweme).mvThemeId);
        param1.putSanitized("action_type", "click");
        param1.putSanitized("group_id", aweme.getAid());
        // The click event is logged before the login check, so it is recorded even when the user
        // is then sent to login.
        EventLogger13.trackEventAll("mvtheme_reuse_icon", param1.params);
        // A logged-out user is sent to login only when the record settings require it. In that
        // case neither the reuse flow nor the record-enter report runs.
        if (!((AccountService) ServiceLocator14.getAccountService()).isLogin() && ServiceManager.get().getService(IExternalService.class).configService().avsettingsConfig().needLoginBeforeRecord()) {
            LoginHelper.showLogin(ActivityUtils3.getActivity(context), enterFrom, "click_share_button", null, null);
            return;
        }
        ShareDependServiceImpl.getInstance().startMvReuse(context, AwemeExtKt.getUploadMiscInfoStruct(aweme).mvThemeId, AwemeExtKt.getUploadMiscInfoStruct(aweme).mvType, AwemeExtKt.getUploadMiscInfoStruct(aweme).sourceId);
        int mvType = AwemeExtKt.getUploadMiscInfoStruct(aweme).mvType;
        IRecordMobService mob = ServiceManager.get().getService(IRecordMobService.class);
        String pageName = "mv_page";
        // mvType 1 gives shootWay jianying_mv_reuse and enterMethod jianying_mv_page, while any
        // other type leaves both as mv_page. pageName serves as the working variable for both
        // values.
        if (mvType == 1) {
            pageName = "jianying_mv_reuse";
        }
        String shootWay = pageName;
        if (mvType == 1) {
            pageName = "jianying_mv_page";
        }
        String enterMethod = pageName;
        String groupId = aweme.getAid();
        // A null aweme id becomes an empty string, so the enter args always carry a non-null group
        // id.
        if (groupId == null) {
            groupId = "";
        }
        ChatRoomEnterArgs enterArgs = new ChatRoomEnterArgs("", shootWay, enterMethod, groupId, null, null, AwemeExtKt.getAuthorUid(aweme), 48);
        EventParams3 param12 = new EventParams3();
        param12.putSanitized("mv_id", AwemeExtKt.getUploadMiscInfoStruct(aweme).mvThemeId);
        // log_pb is serialized from a fresh, empty LogPbBean, not from the aweme's own log data.
        param12.putSanitized("log_pb", LogPbParser.INSTANCE.serialize(new LogPbBean()));
        String contentType = "mv";
        // content_type follows the same rule: jianying_mv for type 1, mv otherwise.
        if (mvType == 1) {
            contentType = "jianying_mv";
        }
        param12.putSanitized("content_type", contentType);
        param12.putValue(aweme.aigcInfo.getAIGCLabelType(), "from_aigc_theme_status");
        mob.reportRecordEnter(enterArgs, param12.params);
    }

    @Override
    public void release() {
    }
}
