/*
 * Builds and shows the minis "more" bottom sheet: a themed vertical layout with a header and,
 * below it, a panel of action rows. The header shows the mini's name, description, icon and a
 * details button. Header data comes from the view model's current meta response, which is looked
 * up again at each use rather than cached. Which action rows stay visible depends on the global
 * stage (debug hides nearly all), on offline status and on the mini's type. Each visible row gets
 * a ViewClickAction keyed by a numeric code. The sheet is kept in a field so that openReportPage
 * can dismiss it after routing to the report page.
 */
package app.ui;

import Y.ViewClickAction;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MinisMorePanel {
    /**
     * Null until showMorePanel has run; openReportPage checks for null before dismissing.
     */
    public TuxSheet sheet;
    public final Activity activity;
    public final Context context;
    public final MinisViewModel viewModel;

    public final SchemaParserData schemaData;

    public final SparkView sparkView;
    public final MinisShareHost shareHost;

    /**
     * Both activity and context are HostActivity instances. The context is used to build and
     * inflate views, and the activity is used to show the sheet, to route and to check night mode.
     */
    public MinisMorePanel(HostActivity activity, HostActivity context, MinisViewModel viewModel, SchemaParserData schemaData, SparkView sparkView, MinisShareHost shareHost) {
        this.activity = activity;
        this.context = context;
        this.viewModel = viewModel;
        this.schemaData = schemaData;
        this.sparkView = sparkView;
        this.shareHost = shareHost;
    }

    /**
     * Builds a fresh view tree and a fresh TuxSheet on every call and stores the sheet in the
     * sheet field before showing it.
     */
    public final void showMorePanel() {
        LinearLayout sheetLayout = new LinearLayout(this.context);
        sheetLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 makes the width match the parent and -2 makes the height wrap its content.
        ViewUtils5.setLayoutParams(sheetLayout, new LinearLayout.LayoutParams(-1, -2));
        sheetLayout.setOrientation(LinearLayout.VERTICAL);
        sheetLayout.setPadding(0, 0, 0, 0);
        // Passes 12dp for two of the radius arguments and zero for the last two, with the first
        // radius slot left null.
        OutlineClipHelper.applyRoundedClip(sheetLayout, null, Float.valueOf(DpConverter2.dp(12)), Float.valueOf(DpConverter2.dp(12)), Float.valueOf(0.0f), Float.valueOf(0.0f));
        Context context = sheetLayout.getContext();
        // The background color is set only when the theme attribute resolves; otherwise the layout
        // keeps its default background.
        if (context != null) {
            Integer attrColor = ThemeAttrResolver2.resolveColor(R.attr.a0o, context);
            if (attrColor != null) {
                int tabBackgroundColor = attrColor.intValue();
                sheetLayout.setBackgroundColor(tabBackgroundColor);
            }
        }
        LayoutInflater from = ViewUtils5.from(this.context);
        // The header may come back null. All five child references then stay null, and every later
        // use of them is null-guarded.
        View header = ViewUtils5.inflate(R.layout.dr3, from, null);
        TextView title;
        TextView desc;
        AvatarImageView6 logo;
        View logoBackground;
        TuxIconView detailIcon;
        if (header != null) {
            title = (TextView) header.findViewById(R.id.title);
            desc = (TextView) header.findViewById(R.id.vz_);
            logo = (AvatarImageView6) header.findViewById(R.id.nvf);
            logoBackground = header.findViewById(R.id.n61);
            detailIcon = (TuxIconView) header.findViewById(R.id.dpr);
        } else {
            title = null;
            desc = null;
            logo = null;
            logoBackground = null;
            detailIcon = null;
        }


        MinisViewModel minisViewModel = this.viewModel;
        // A missing view model, LiveData holder, response or data all leave minisMetaResp null.
        // Title and description then get null text rather than being skipped.
        NetworkResponse metaData = (minisViewModel == null || minisViewModel.metaData == null) ? null : (NetworkResponse) minisViewModel.metaData.getValue();
        MinisMetaResp minisMetaResp = metaData != null ? (MinisMetaResp) metaData.data : null;
        if (title != null) {
            String str = null;
            if (minisMetaResp != null) {
                str = minisMetaResp.name;
            }
            title.setText(str);
        }
        if (desc != null) {
            String str = null;
            if (minisMetaResp != null) {
                str = minisMetaResp.description;
            }
            desc.setText(str);
        }
        MinisViewModel minisViewModel2 = this.viewModel;
        // Same lookup as above. The icon is requested only when a meta response with a non-null
        // icon URL exists.
        NetworkResponse res = (minisViewModel2 == null || minisViewModel2.metaData == null) ? null : (NetworkResponse) minisViewModel2.metaData.getValue();
        MinisMetaResp minisMetaResp2 = res != null ? (MinisMetaResp) res.data : null;
        if (minisMetaResp2 != null) {
            String str2 = minisMetaResp2.iconUrl;
            if (str2 != null) {
                // The request targets the logo view, shows a placeholder drawable until loaded,
                // and its callback is handed the logo and this panel.
                ImageRequestBuilder imageRequest = ImageRequestFactory4.fromUrl(str2);
                imageRequest.targetView = logo;
                imageRequest.placeholderResId = R.drawable.cq6;
                imageRequest.setTag("MinisLogoLoading");
                imageRequest.loadSafelyWithCallback(new ImageLoadCallback32(logo, this, 2));
            }
        }
        // Background for the details icon: 32dp square, 20dp corner radius, colored from a theme
        // attribute.
        GradientDrawableBuilder builderNew = new GradientDrawableBuilder();
        int m = DimensionUtils2.toPixel(DpConverter2.dp(32));
        builderNew.width = m;
        int px32 = DimensionUtils2.toPixel(DpConverter2.dp(32));
        builderNew.height = px32;
        builderNew.defaultColorRes = R.attr.zc;
        float px20 = DpConverter2.dp(20);
        builderNew.cornerRadius = px20;
        Drawable drawableNew = builderNew.build(this.context);

        GradientDrawableBuilder builderNew2 = new GradientDrawableBuilder();
        // The logo's current width and height are each passed through dp() and toPixel, and then
        // 0.5dp is added. A null logo, or one not yet measured (getWidth() is 0), leaves only the
        // 0.5dp term. For example, a 0 width gives toPixel(dp(0)) + toPixel(dp(0.5)).
        int m2 = (logo != null ? DimensionUtils2.toPixel(DpConverter2.dp(logo.getWidth())) : 0) + DimensionUtils2.toPixel(DpConverter2.dp(0.5));
        builderNew2.width = m2;
        int m3 = (logo != null ? DimensionUtils2.toPixel(DpConverter2.dp(logo.getHeight())) : 0) + DimensionUtils2.toPixel(DpConverter2.dp(0.5));
        builderNew2.height = m3;
        builderNew2.defaultColorRes = R.attr.zb;
        float px45 = DpConverter2.dp(45);
        builderNew2.cornerRadius = px45;
        Drawable drawableNew2 = builderNew2.build(this.context);
        if (logoBackground != null) {
            logoBackground.setBackgroundDrawable(drawableNew2);
        }
        if (detailIcon != null) {
            detailIcon.setBackgroundDrawable(drawableNew);
            MinisViewModel minisViewModel3 = this.viewModel;
            NetworkResponse resp = (minisViewModel3 == null || minisViewModel3.metaData == null) ? null : (NetworkResponse) minisViewModel3.metaData.getValue();
            MinisMetaResp metaResp = resp != null ? (MinisMetaResp) resp.data : null;
            // The server's integer type is compared with MinisType ordinals. Only game minis get
            // an explicit 20dp icon size, and other types keep the view's own size.
            Integer type = metaResp != null ? metaResp.minisType : null;
            int type_game_id = MinisType.MINIS_TYPE_GAME.ordinal();
            boolean isGame = false;
            if (type != null && type.intValue() == type_game_id) {
                isGame = true;
            }
            if (isGame) {
                detailIcon.setIconWidth(DimensionUtils2.toPixel(DpConverter2.dp(20)));
                detailIcon.setIconHeight(DimensionUtils2.toPixel(DpConverter2.dp(20)));
            }
            // The details click action receives the whole sheet layout and code 89.
            ViewUtils5.bindClickListener(detailIcon, new ViewClickAction(sheetLayout, 89));
        }



        LayoutInflater from2 = ViewUtils5.from(this.context);
        final View buttonPanel = ViewUtils5.inflate(R.layout.dr0, from2, null);
        // Only the first radius argument is set, to 8dp; the others are null.
        OutlineClipHelper.applyRoundedClip(buttonPanel, Float.valueOf(DpConverter2.dp(8)), null, null, null, null);
        MinisStage stage = null;
        // The stage comes from the globally recorded schema data, not from this panel's own
        // schemaData field.
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        if (currentSchemaData != null) {
            stage = currentSchemaData.minisStage;
        }
        // In the debug stage every action row is set GONE (8) except the create-shortcut row,
        // which gets click code 88 instead of the 97 used otherwise. None of the offline, launcher
        // or type rules below apply in this branch.
        if (stage == MinisStage.MINIS_STAGE_DEBUG) {
            if (buttonPanel != null) {
                LinearLayout ll0 = (LinearLayout) buttonPanel.findViewById(R.id.qm);
                if (ll0 != null) {
                    ViewUtils5.setVisibility(8, ll0);
                }
                if (buttonPanel != null) {
                    LinearLayout ll1 = (LinearLayout) buttonPanel.findViewById(R.id.r69);
                    if (ll1 != null) {
                        ViewUtils5.setVisibility(8, ll1);
                    }
                    if (buttonPanel != null) {
                        LinearLayout ll3 = (LinearLayout) buttonPanel.findViewById(R.id.m95);
                        if (ll3 != null) {
                            ViewUtils5.setVisibility(8, ll3);
                        }
                        if (buttonPanel != null) {
                            LinearLayout ll4 = (LinearLayout) buttonPanel.findViewById(R.id.sj6);
                            if (ll4 != null) {
                                ViewUtils5.setVisibility(8, ll4);
                            }
                            if (buttonPanel != null) {
                                LinearLayout ll8 = (LinearLayout) buttonPanel.findViewById(R.id.a8d);
                                if (ll8 != null) {
                                    ViewUtils5.setVisibility(8, ll8);
                                }
                                if (buttonPanel != null) {
                                    LinearLayout ll5 = (LinearLayout) buttonPanel.findViewById(R.id.pj9);
                                    if (ll5 != null) {
                                        ViewUtils5.setVisibility(8, ll5);
                                    }
                                    if (buttonPanel != null) {
                                        LinearLayout ll7 = (LinearLayout) buttonPanel.findViewById(R.id.sop);
                                        if (ll7 != null) {
                                            ViewUtils5.setClickListener(ll7, new ViewClickAction(this, 88));
                                        }
                                        if (buttonPanel != null) {
                                            LinearLayout ll6 = (LinearLayout) buttonPanel.findViewById(R.id.ozb);
                                            if (ll6 != null) {
                                                ViewUtils5.setVisibility(8, ll6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Each lookup yields null when the button panel failed to inflate, and every later use
            // checks for that.
            final LinearLayout llQuality = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.qm) : null;
            final LinearLayout llReport = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.r69) : null;
            final LinearLayout llForbidden = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.m95) : null;
            final LinearLayout llMinisShopping = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.pj9) : null;
            final LinearLayout llSettings = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.sj6) : null;
            final LinearLayout llCreateShortcut = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.sop) : null;
            final LinearLayout llAddToLauncher = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.a8d) : null;

            // The retry row is touched only in the offline case below, where it is made VISIBLE
            // (0) and given code 90.
            final LinearLayout llRetry = buttonPanel != null ? (LinearLayout) buttonPanel.findViewById(R.id.ozb) : null;


            MinisViewModel minisViewModel4 = this.viewModel;
            NetworkResponse response1 = (minisViewModel4 == null || minisViewModel4.metaData == null) ? null : (NetworkResponse) minisViewModel4.metaData.getValue();
            MinisMetaResp metaRes = response1 != null ? (MinisMetaResp) response1.data : null;
            // Without a meta response none of the visibility rules run, though click actions are
            // still attached further down.
            if (metaRes != null) {
                Integer status = metaRes.minisStatus;
                int offline_id = MinisStatus.MINIS_STATUS_OFFLINE.ordinal();

                // The mini counts as offline when its status equals the OFFLINE ordinal. Failing
                // that, it counts as offline when the share host reports
                // ERROR_OFFLINE_NOT_AVAILABLE. A null host makes errorCode null, so a null or
                // non-offline status with no host counts as online.
                boolean isOffline = true;
                if (status == null || status.intValue() != offline_id) {
                    MinisShareHost minisShareHost = this.shareHost;
                    ErrorCode23 errorCode = minisShareHost != null ? minisShareHost.getShareData() : null;
                    if (errorCode != ErrorCode23.ERROR_OFFLINE_NOT_AVAILABLE) {
                        isOffline = false;
                    }
                }
                if (isOffline) {
                    // Offline hides these six rows. The shopping row is not in the list and is
                    // governed only by the type rule below.
                    List<LinearLayout> listOf = ListUtils16.asList(new LinearLayout[]{llQuality, llReport, llForbidden, llSettings, llCreateShortcut, llAddToLauncher});
                    for (LinearLayout linearLayout : listOf) {
                        if (linearLayout != null) {
                            ViewUtils5.setVisibility(8, linearLayout);
                        }
                    }
                    if (llRetry != null) {
                        ViewUtils5.setVisibility(0, llRetry);
                        ViewUtils5.setClickListener(llRetry, new ViewClickAction(this, 90));
                    }
                }
                boolean isSupported = ServiceManager.get().getService(ILauncherShortcutService.class).isSupported();

                boolean addToLauncherEnabled = MinisConfigSettings.getMinisConfig().addToLauncherEnabled;


                int lApiNotSupportedLauncherShortcutReasonType = OptimizerHelper.blackDenseRegionValue;
                Integer dataType = metaRes.minisType;
                int game_id = MinisType.MINIS_TYPE_GAME.ordinal();
                // Add to launcher survives only for game minis when the shortcut service is
                // supported and the config flag is on; any one failing hides it. For example, an
                // app-type mini hides the row even on a supported launcher.
                if (dataType == null || dataType.intValue() != game_id || !isSupported || !addToLauncherEnabled) {
                    if (llAddToLauncher != null) {
                        ViewUtils5.setVisibility(8, llAddToLauncher);
                    }
                }
                Integer minisType4 = metaRes.minisType;
                int app_id = MinisType.MINIS_TYPE_APP.ordinal();
                // Shopping stays only for app-type minis; a null type also hides it.
                if ((minisType4 == null || minisType4.intValue() != app_id) && llMinisShopping != null) {
                    ViewUtils5.setVisibility(8, llMinisShopping);
                }
            }
            // Listeners go on every row that was found, hidden or not, with codes 91 to 97 in this
            // order.
            if (llAddToLauncher != null) {
                ViewUtils5.setClickListener(llAddToLauncher, new ViewClickAction(this, 91));
            }
            if (llQuality != null) {
                ViewUtils5.setClickListener(llQuality, new ViewClickAction(this, 92));
            }
            if (llReport != null) {
                ViewUtils5.setClickListener(llReport, new ViewClickAction(this, 93));
            }
            if (llMinisShopping != null) {
                ViewUtils5.setClickListener(llMinisShopping, new ViewClickAction(this, 94));
            }
            if (llForbidden != null) {
                ViewUtils5.setClickListener(llForbidden, new ViewClickAction(this, 95));
            }
            if (llSettings != null) {
                ViewUtils5.setClickListener(llSettings, new ViewClickAction(this, 96));
            }
            if (llCreateShortcut != null) {
                ViewUtils5.setClickListener(llCreateShortcut, new ViewClickAction(this, 97));
            }
        }


        // Wrapper that gives the button panel 12dp side margins and a 16dp bottom margin inside
        // the sheet.
        LinearLayout viewBackgroundLayout = new LinearLayout(this.context);
        viewBackgroundLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.leftMargin = DimensionUtils2.toPixel(DpConverter2.dp(12));
        layoutParams3.rightMargin = DimensionUtils2.toPixel(DpConverter2.dp(12));
        layoutParams3.bottomMargin = DimensionUtils2.toPixel(DpConverter2.dp(16));
        ViewUtils5.setLayoutParams(viewBackgroundLayout, layoutParams3);
        viewBackgroundLayout.addView(buttonPanel);
        // Order matters: the header is added above the button panel's wrapper.
        sheetLayout.addView(header);
        sheetLayout.addView(viewBackgroundLayout);

        final SheetConfig7 builder = new SheetConfig7(false, 0);
        builder.sheet.contentView = sheetLayout;
        builder.setState(0);
        TuxSheet sheetNew2 = builder.sheet;
        sheetNew2.showDragHandle = true;
        // The sheet shows a drag handle and can be dragged, but it is not hideable. Back press
        // dismisses it, and cancel goes to SwipeDownExitListener2.
        sheetNew2.hideable = false;
        sheetNew2.draggable = true;
        sheetNew2.dismissOnBackPress = true;
        sheetNew2.useAltSheetLayout = true;
        sheetNew2.cancelListener = SwipeDownExitListener2.INSTANCE;
        // Stored before showing so that openReportPage can dismiss this exact sheet.
        this.sheet = sheetNew2;
        // Showing needs the HostActivity's fragment manager. Only when this check passes is the
        // panel-shown event reported, with the flag being true outside night mode.
        if (this.activity instanceof HostActivity) {
            sheetNew2.show(((HostActivity) this.activity).getSupportFragmentManager(), "minis-MorePanel");

            MinisEventTracker tracker = MinisEventTracker.INSTANCE;

            boolean notNightMode = !ThemeUtils.isNightMode(this.activity);
            tracker.getClass();
            MinisEventTracker.reportMoreFunctionalPanelShow(notNightMode);
        }
    }

    /**
     * Routes to the internal report page, passing the current meta response (possibly null) as
     * "MinisData". It then dismisses the sheet if showMorePanel has built one.
     */
    public final void openReportPage() {
        SmartRoute withParam = SmartRouter.buildRoute(this.activity, "//minis_internal/report_page");
        MinisViewModel minisViewModel = this.viewModel;
        NetworkResponse res = (minisViewModel == null || minisViewModel.metaData == null) ? null : (NetworkResponse) minisViewModel.metaData.getValue();
        MinisMetaResp minisMetaResp = res != null ? (MinisMetaResp) res.data : null;
        withParam.withParam("MinisData", minisMetaResp);
        withParam.open();
        TuxSheet tuxSheet = this.sheet;
        if (tuxSheet != null) {
            tuxSheet.dismiss();
        }
    }

}
