/*
 * Share-panel entry for a place's suggest-an-edit action. Most SharePanelItem methods return fixed
 * values or delegate to SharePanelItemDefaults; the real work is in onShareStart. A logged-out
 * user is sent to login there. Otherwise it reads poi_id and enter_from from the share package
 * extras, opens a Spark page whose schema comes from IPoiService with the poi id as a query
 * parameter, and logs an enter_suggest_edit event.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PoiSuggestEditSharePanel implements SharePanelItem {

    @Override
    public ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public int getLabelRes() {
        // Yields 1 only when enable() is false; enable() returns true, so this returns 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public int getSelectedIconRes() {
        return R.raw.icon_pen_fill;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_pen;
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public float getAlpha() {
        return -1.0F;
    }

    @Override
    public void onItemClick(View view, BaseSharePackage baseSharePackage) {
        // Click, preview, label binding, ordering and dispatch fall back to
        // SharePanelItemDefaults; long click and icon binding do nothing.
        SharePanelItemDefaults.onItemClick(this, view, baseSharePackage);
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemDefaults.onItemPreview(this, view, baseSharePackage);
    }

    @Override
    public void onItemLongClick(View view, BaseSharePackage baseSharePackage) {

    }

    @Override
    public void bindLabel(TextView textView) {
        SharePanelItemDefaults.bindLabel(this, textView);
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int i) {

    }

    @Override
    public int compareWith(Orientation4 orientation) {
        return SharePanelItemDefaults.compareWith(orientation);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public int getSortWeight() {
        return R.string.q59;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // A logged-out user only gets the login-and-register view, tagged with enter_from
        // poi_suggest_edit; in that case no page is opened and no event is logged.
        if (!((AccountUserServiceImpl) ServiceLocator31.getAccountService()).isLogin()) {
            LoginService loginService = ServiceLocator31.getLoginService();
            LoginRequestBuilder builder = new LoginRequestBuilder();
            builder.activity = TuxDialogHelper.findActivity(context);
            builder.enterFrom = "poi_suggest_edit";

            loginService.showLoginAndRegisterView(new LoginRequest2(builder));
        } else {
            BaseBundle extras = baseSharePackage.extras;
            Object enterFrom = null;
            Object poiIdValue = null;
            // Each extra is read in its own try, so a failure on poi_id still lets enter_from be
            // read; any Exception or OutOfMemoryError leaves that value null.
            try {
                poiIdValue = extras.get("poi_id");
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
            }
            // poi_id must be a String or absent, because this cast sits outside the try.
            String poiId = (String) poiIdValue;
            try {
                enterFrom = extras.get("enter_from");
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
            }
            // The page schema is fetched under the key poi_sug_edit_ugc; a null result becomes an
            // empty schema.
            String poiName =
                    ServiceManager.get().getService(IPoiService.class).getPoiName(
                            "poi_sug_edit_ugc"
                    );

            SparkContext sparkContext = new SparkContext();
            sparkContext.setSchema(poiName == null ? "" : poiName);
            // A missing poi id is sent as an empty query value rather than left out.
            sparkContext.appendQueryParam("poi_id", poiId != null ? poiId : "");
            // AnimationProvider supplies enter and exit animations that follow layout direction.
            sparkContext.setAnimationProvider(new AnimationProvider(context));
            sparkContext.setActivityCallback(new SparkActivityCallback(0));
            new SparkLauncher2(context, sparkContext).jump();

            // LinkedHashMap keeps enter_from before poi_id; either may be null when the extras
            // lacked it.
            HashMap<String, Object> map = new LinkedHashMap<>();
            map.put("enter_from", enterFrom);
            map.put("poi_id", poiId);
            EventTracker43.trackEventAll("enter_suggest_edit", map);
        }
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
        SharePanelItemDefaults.onShareDispatch(context, baseSharePackage, this);
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage baseSharePackage) {

    }

    @Override
    public void onRelease() {
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public String key() {
        // Fixed identifier for this entry, while getKey and label return empty strings.
        return "poi_key_c_suggest_an_edit";
    }

    @Override
    public String label() {
        return "";
    }

    @Override
    public boolean enable() {
        return true;
    }
}
