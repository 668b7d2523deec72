/*
 * Share panel entry that, when a share starts, opens a Spark page for a creator assistant
 * conversation and hands it a JSON snapshot of the given user's profile. onShareStart builds a
 * redirect URI with entry-point query parameters. It then assembles block, follow, privacy and
 * verification info from the user, serializes everything to one JSON string under a data key, and
 * launches the page. Most other interface methods return fixed values or do nothing; long click,
 * preview, label binding, comparison and cancel delegate to ShareActions.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.model.CreatorBotBlockInfo;
import com.ss.android.ugc.aweme.share.model.CreatorBotCertInfo;
import com.ss.android.ugc.aweme.share.model.CreatorBotFollowInfo;
import com.ss.android.ugc.aweme.share.model.CreatorBotPrivateInfo;
import com.ss.android.ugc.aweme.share.model.CreatorBotRelationInfo;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONObject;

public final class CreatorAssistantSharePanelItem implements SharePanelItem {
    /**
     * The profile being shared. onShareStart dereferences it without a check, so a null user makes
     * the share start throw.
     */
    public final User user;

    public CreatorAssistantSharePanelItem(User user) {
        this.user = user;
    }

    @Override
    public String getKey() {
        // Empty here; the identifying string is returned by key() instead.
        return "";
    }

    @Override
    public ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public int getIconRes() {
        return R.raw.icon_creator_assistant;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_creator_assistant;
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int position) {
    }

    @Override
    public boolean getIsEnabledForShare() {
        return false;
    }

    @Override
    public boolean getIsVisible() {
        return true;
    }

    @Override
    public boolean getIsHidden() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public void onItemLongClick(View view, BaseSharePackage sharePackage) {
        ShareActions.handleShareClick(this, view, sharePackage);
    }

    @Override
    public float getAlpha() {
        return -1.0f;
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage sharePackage) {
        ShareActions.previewShareItem(this, view, sharePackage);
    }

    @Override
    public boolean getIsSelected() {
        return true;
    }

    @Override
    public int getSortWeight() {
        return R.string.mew;
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public String key() {
        return "ask_creator_assistant_user_profile_action";
    }

    @Override
    public int getLabelRes() {
        // The class is final and enable() returns true, so this always yields 0.
        return enable() ? 0 : 1;
    }

    @Override
    public String label() {
        return "";
    }

    @Override
    public void onItemClick(View view, BaseSharePackage sharePackage) {
    }

    @Override
    public ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage sharePackage) {
        try {
            // The entry point and share type travel as query parameters on the redirect URL;
            // share_type is also put separately as a Spark param below.
            Uri.Builder builder =
                    UriProtector.parse(
                                    "aweme://roma_redirect/?spark_page=tiktok_creator_ai_assistant_conversation")
                            .buildUpon();
            builder.appendQueryParameter("enter_from", "share_panel");
            builder.appendQueryParameter("enter_method", "click_share_panel");
            builder.appendQueryParameter("share_type", "user_profile");
            SparkLauncher launcher = SparkLauncher2.launcher;
            SparkContext sparkContext = new SparkContext();
            String url = builder.build().toString();
            sparkContext.setUrl(url);
            sparkContext.putParam("share_type", "user_profile");
            // Relation info nests the block state, taken from both the isBlock field and
            // isBlocked(), together with follow status, follower status and follower count.
            CreatorBotBlockInfo blockInfo =
                    new CreatorBotBlockInfo(this.user.isBlock, this.user.isBlocked());
            CreatorBotFollowInfo followInfo =
                    new CreatorBotFollowInfo(
                            this.user.getFollowStatus(),
                            this.user.getFollowerStatus(),
                            this.user.getFollowerCount());
            CreatorBotRelationInfo relationInfo =
                    new CreatorBotRelationInfo(blockInfo, followInfo);
            CreatorBotPrivateInfo privateInfo =
                    new CreatorBotPrivateInfo(
                            this.user.isAccuratePrivateAccount());
            // Counts as verified when the type is 2 or 3, or when either the custom or the
            // enterprise verify text is non-empty. For example, type 0 with empty custom verify
            // but an enterprise reason still gives true.
            boolean hasCustomVerify =
                    this.user.getVerificationType() == 2
                            || this.user.getVerificationType() == 3
                            || StringParser.isNotEmpty(this.user.getCustomVerify())
                            || StringParser.isNotEmpty(this.user.getEnterpriseVerifyReason());
            CreatorBotCertInfo certInfo =
                    new CreatorBotCertInfo(
                            hasCustomVerify, this.user.getCustomVerify());
            JsonObject root = new JsonObject();
            root.addProperty("user_id", this.user.getUid());
            root.addProperty("nickname", this.user.getNickname());
            root.addProperty("description", this.user.signature);
            // Takes the first avatar thumbnail URL through ListProtector. A null avatar thumb
            // throws here, and the catch below rethrows it.
            root.addProperty(
                    "avatar_url",
                    ListProtector.get(this.user.getAvatarThumb().getUrlList(), 0));
            root.addProperty("sec_id", this.user.getSecUid());
            root.addProperty("username", this.user.getUniqueId());
            Gson gson = new Gson();
            root.add("relation_info", GsonProtectorUtils.toJsonTree(gson, relationInfo));
            Gson gson2 = new Gson();
            root.add("private_info", GsonProtectorUtils.toJsonTree(gson2, privateInfo));
            Gson gson3 = new Gson();
            root.add("cert_info", GsonProtectorUtils.toJsonTree(gson3, certInfo));
            Gson gson4 = new Gson();
            // The whole profile object is serialized to a string, so the page receives it as a
            // JSON string inside the data field of the outer JSONObject, not as a nested object.
            String jsonStr = GsonProtectorUtils.toJson(gson4, root);
            JSONObject obj = new JSONObject();
            obj.put("data", jsonStr);
            sparkContext.initData = ViewUtils5.toInitData(obj);
            // getClass() on the static launcher throws if it is null, before the page is built.
            launcher.getClass();
            SparkLauncher2 spark = new SparkLauncher2(context, sparkContext);
            spark.launch();
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, including checked ones such as
            // JSONException from put, so callers see its real type.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void bindLabel(TextView textView) {
        // Label binding, preview, long click, comparison and cancel all delegate to ShareActions,
        // passing this item where it is needed.
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public int compareWith(Orientation4 other) {
        return ShareActions.compareDisplay(other);
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage sharePackage) {
        ShareActions.cancelShare(context, sharePackage, this);
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
