/*
 * Builds the share-sheet package for a mini game once the share-content request answers, and
 * installs it into a ShareSheetPanelFragment. On a successful response with decodable content it
 * assembles a message template task and collects name, description and ids from the schema data
 * and the view model's metadata. It then fills share extras and builds a ProductListState2 with
 * extra items and a tinted title state. The package goes to the fragment's share view, its share
 * callback and its fields. Every other outcome shows an info toast instead, when the fragment has
 * an activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;
import com.ss.android.ugc.aweme.minis.model.ContentPbResponse;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.model.MinisSharePackageModel;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.repo.MinisSharePackage;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class MinisSharePanelCallback implements ShareResultCallback6 {
    /**
     * Source of the schema data, view model, host context and extra items that the package is
     * built from.
     */
    public final ShareActionParams context;
    public final MinisShareInfo shareInfo;
    /**
     * Used as the package model's element text and when picking minis_content_type; a null key
     * becomes an empty string for the model.
     */
    public final String sceneKey;
    /**
     * Receives the finished package, and supplies the activity and the string for the failure
     * toast.
     */
    public final ShareSheetPanelFragment fragment;

    public MinisSharePanelCallback(ShareActionParams params, MinisShareInfo info, String key, ShareSheetPanelFragment panelFragment) {
        context = params;
        shareInfo = info;
        sceneKey = key;
        fragment = panelFragment;
    }

    @Override
    public final void onResponse(boolean success, NetworkResponse<ContentPbResponse> response) {
        String scene = null;
        String contentPb = null;

        // A false flag goes straight to the toast, and so do a null response, null data, a null
        // contentPb and a template that fails to decode.
        if (success) {
            if (response != null) {
                ContentPbResponse data = response.data;
                if (data != null) {
                    scene = data.scene;
                }
            }
            if (response == null) {
                scene = null;
            }
            if (response != null) {
                ContentPbResponse data = response.data;
                if (data != null) {
                    contentPb = data.contentPb;
                }
            }
            if (response == null) {
                contentPb = null;
            }

            String coverUrl = shareInfo != null ? shareInfo.coverUrl : null;
            String key = sceneKey;
            ShareActionParams ctx = context;
            SchemaParserData schemaData = ctx.schemaData;
            String clientKey = schemaData != null ? schemaData.clientKey : null;

            // CLIENT_KEY holds the schema's client key, which may be null here, although minis_id
            // below falls back to an empty string.
            Map map = MapFactory.mapOf(new Pair("CLIENT_KEY", clientKey));

            if (contentPb != null) {
                BaseTemplate baseTemplate = TemplateDecoder.decodeTemplate(2000, contentPb);

                if (baseTemplate != null) {
                    String eventJson = GsonUtils2.toJson(map);
                    SendMessageEventParcel eventParcel = new SendMessageEventParcel(
                            "game_page",
                            null, null, null, null,
                            eventJson, 30);

                    // The server scene is used first, and minis_share_card only when it is absent.
                    String innerScene = scene != null ? scene : "minis_share_card";

                    SendMessageTemplateTask templateTask = new SendMessageTemplateTask(
                            innerScene, baseTemplate, eventParcel, null, false, 24);

                    ShareReserved companion = MinisSharePackage.Companion;
                    SchemaParserData schemaData1 = ctx.schemaData;
                    // The same client key serves as the package model's id and, below, as
                    // minis_id; both become empty when the schema data or the key is missing.
                    String authKey = schemaData1 != null ? schemaData1.clientKey : null;
                    if (authKey == null) authKey = "";

                    String minisName = "";
                    if (schemaData1 != null) {
                        TiktokMinisQueryParams tiktokParams = schemaData1.tiktokMinisParams;
                        if (tiktokParams != null && tiktokParams.minisName != null) {
                            // The name comes from the TikTok minis query params, and missing
                            // params or a missing name leave it empty.
                            minisName = tiktokParams.minisName;
                        }
                    }

                    String description = "";
                    MinisViewModel viewModel = ctx.viewModel;
                    if (viewModel != null) {
                        LiveData liveData = viewModel.metaLiveData;
                        if (liveData != null) {
                            // Only the value the LiveData holds right now is read: if metadata
                            // hasn't arrived yet, the description stays empty, and a later update
                            // does not change this package.
                            NetworkResponse netResp = (NetworkResponse) liveData.getValue();
                            if (netResp != null) {
                                MinisMetaResp metaResp = (MinisMetaResp) netResp.data;
                                if (metaResp != null && metaResp.description != null) {
                                    description = metaResp.description;
                                }
                            }
                        }
                    }

                    String sceneInfo = key != null ? key : "";

                    // This is the same static Bundle from ShareItemFactory2 that
                    // MinisGameShareObserver fills; here panel_source is share_panel and
                    // minis_enter_method is added.
                    Bundle extra = ShareItemFactory2.bundle;
                    ViewUtils5.putString("enter_method", "minis_game_share", extra);
                    extra.putInt("show_tips_until_cancel", 1);
                    ViewUtils5.putString("panel_source", "share_panel", extra);
                    ViewUtils5.putString("enter_from", "game_page", extra);
                    ViewUtils5.putObject(extra, "video_cover", ImageLoader15.buildImageModel(coverUrl));

                    String minisId = "";
                    SchemaParserData schemaData2 = ctx.schemaData;
                    if (schemaData2 != null) {
                        String id = schemaData2.clientKey;
                        if (id != null) minisId = id;
                    }
                    ViewUtils5.putString("minis_id", minisId, extra);
                    // The type and content-type values come from ShareItemFactory2 helpers instead
                    // of the fixed strings the game observer writes.
                    ViewUtils5.putString("minis_type", ShareItemFactory2.getMinisType(ctx), extra);
                    ViewUtils5.putString("minis_enter_from", "game_page", extra);
                    ViewUtils5.putString("minis_enter_method", "share_panel", extra);
                    ViewUtils5.putString("minis_content_type", ShareItemFactory2.getDramaSceneKey(ctx, key), extra);
                    ViewUtils5.putString("content_type", "minis", extra);
                    SchemaParserData schemaData3 = ctx.schemaData;
                    // The entrance video id, click id and ttoclid are written as null when schema
                    // data is missing.
                    ViewUtils5.putString("minis_entrance_video_id", schemaData3 != null ? schemaData3.getVideoId() : null, extra);
                    SchemaParserData schemaData4 = ctx.schemaData;
                    ViewUtils5.putString("minis_click_id", schemaData4 != null ? schemaData4.getClickId() : null, extra);
                    SchemaParserData schemaData5 = ctx.schemaData;
                    ViewUtils5.putString("minis_ttoclid", schemaData5 != null ? schemaData5.getTtoclid() : null, extra);
                    extra.putBoolean("force_not_inbox", true);

                    MinisSharePackageModel sharePackageModel = new MinisSharePackageModel(
                            authKey, extra, minisName, description, sceneInfo);

                    SharePackageModel shareParcel = new MinisShareContent(sharePackageModel).build();
                    shareParcel.shareChannel = "minis";
                    shareParcel.templateTask = templateTask;

                    MinisSharePackage sharePackage = new MinisSharePackage(shareParcel);
                    companion.getClass();

                    ShareRequestBuilder3 builder = new ShareRequestBuilder3();
                    builder.sharePackage = sharePackage;

                    ProductListState2 pkg = new ProductListState2(builder);
                    pkg.enableShare = Boolean.TRUE;
                    // Extra items are computed from the action params, while the game observer's
                    // package sets none.
                    pkg.extraItems = ShareItemFactory2.getExtraItems(ctx);

                    ShareStateHolder stateHolder = new ShareStateHolder();
                    stateHolder.showTitle = true;

                    // The tint comes from a theme attribute resolved against the host context, and
                    // a fixed color value is used when it can't be resolved.
                    Integer tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0t, ctx.hostContext);
                    stateHolder.tintColor = tintColor != null ? tintColor : -16777216;
                    stateHolder.isEnabled = true;
                    pkg.stateHolder = stateHolder;

                    ShareSheetPanelFragment panelFragment = fragment;
                    View rootView = panelFragment.rootView;
                    // If the root view isn't created or the view isn't found, only the share view
                    // update is skipped; the callback and fragment fields are still set.
                    if (rootView != null) {
                        MinisInternalShareView shareView = rootView.findViewById(R.id.o10);
                        if (shareView != null) {
                            SharePackage sp = (SharePackage) pkg.sharePackage;
                            shareView.setSharePackage(sp);
                        }
                    }

                    ShareSheetPanel shareCallback = panelFragment.shareCallback;
                    if (shareCallback != null) {
                        shareCallback.bindPackage(pkg);
                    }

                    // The package and the enabled flag are stored on the fragment last, after the
                    // view and the callback have received the package.
                    panelFragment.packageHolder = pkg;
                    panelFragment.shareInfoEnabled = true;
                    return;
                }
            }
        }

        // The toast is skipped when getActivity returns null.
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            ShareSheetPanelFragment f = fragment;
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setText(f.getString(R.string.c99));
            toast.setIcon(R.raw.icon_info_circle_fill);
            toast.show();
        }
    }
}
