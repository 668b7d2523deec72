/*
 * One clickable text span whose kind, fixed at construction, picks both how the text is drawn and
 * what a tap does. The owner field is the screen object that the chosen kind works on. Each branch
 * casts owner to its own type, so a kind paired with the wrong owner throws ClassCastException on
 * draw or click. Kinds 0 to 4 are handled, and any other kind keeps plain ClickableSpan drawing
 * and click behavior.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.dependency.creativepage.CreativePageDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.creativepage.ICreativePageDependencyService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailPurchaseSectionAssem;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell.FeedbackGuideCell;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem;
import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionClickableSpan extends ClickableSpan {
    /**
     * Picks the branch in both updateDrawState and onClick. Kind 0 expects a
     * CourseDetailPurchaseSectionAssem owner, 1 a FeedbackGuideCell, 2 an AdSettingsActivity, 3 a
     * Fragment and 4 a MyMomentsMainElementsAssem.
     */
    public final int kind;
    /**
     * Left untyped so that one class can serve every kind; it is cast again on each use.
     */
    public Object owner;

    public ActionClickableSpan(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Integer color;
        switch (this.kind) {
            case 0:
                // super sets the link color and turns the underline on, so it must run first and
                // the underline is switched off afterwards. The link color stays when there is no
                // context or the attribute does not resolve.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                Context context = ((CourseDetailPurchaseSectionAssem) this.owner).getContext_2();
                if (context != null && (color = ATTRResKit.resolveColor(R.attr.a0r, context)) != null) {
                    textPaint.setColor(color.intValue());
                    return;
                }
                return;
            case 1:
                super.updateDrawState(textPaint);
                textPaint.setColor(DisplayUtils3.getThemedColor(R.attr.esf, ((FeedbackGuideCell) this.owner).getContext()));
                textPaint.setUnderlineText(false);
                return;
            case 2:
                textPaint.setUnderlineText(false);
                textPaint.setColor(ThemeUtils.resolveColor(R.attr.a0t, (AdSettingsActivity) this.owner));
                // This kind never calls super, and it also gives the text a custom typeface built
                // from a weight value.
                TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
                typefaceBuilder.setWeight(82);
                textPaint.setTypeface(typefaceBuilder.getTypeface());
                return;
            case 3:
                // With no super call, a missing context or an unresolved attribute leaves the
                // paint's current color as it is, rather than the link color.
                Context context2 = ((Fragment) this.owner).getContext();
                if (context2 != null && (color = ATTRResKit.resolveColor(R.attr.a0r, context2)) != null) {
                    textPaint.setColor(color.intValue());
                }
                textPaint.setUnderlineText(false);
                return;
            case 4:
                super.updateDrawState(textPaint);
                // The color comes from a fixed hex string, and unlike the other kinds the
                // underline stays on.
                textPaint.setColor(ColorParser3.parse("#FFFFFFFF"));
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts owner the same way updateDrawState does, so the pairing of kind and
        // owner must hold for clicks as well.
        switch (kind) {
            case 0:
                // A click event is reported through the course page view model before the
                // term-of-sale page opens from the schema held in the live subscription FAQ
                // setting.
                PcsCourseDetailVM.reportCoursePageShow$default(((CourseDetailPurchaseSectionAssem) this.owner).vm(), "click", "term", null, false, 12);
                ServiceLocator26.getService(IHostAction.class).handleSchema(((CourseDetailPurchaseSectionAssem) this.owner).getContext_2(), LiveSubscriptionFAQSetting.INSTANCE.getValue().getCourseTermOfSalePopup(), new Bundle());
                return;
            case 1:
                // Runs the item's onClick callback. If the item or the callback is missing, the
                // click does nothing.
                ActionDiffItem item = (ActionDiffItem) ((FeedbackGuideCell) this.owner).getItem();
                if (item != null) {
                    Function0<Unit> function0 = item.onClick;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return;
            case 2:
                AdSettingsActivity adSettingsActivity = (AdSettingsActivity) this.owner;
                StringBuilder builder = StringBuilderUtils.newStringBuilder();
                SettingsManager.getInstance().getClass();
                // The detail url is read from settings. The empty check below falls back to the
                // same default when the stored value is empty.
                String detailUrl = SettingsManager.getStringValue("branded_content_detail_url",
                        "aweme://webview?url=https%3A%2F%2Fwww.video.example%2Ffalcon%2Ftcm%2Fh5%2Fvideo_appeal%3Fhide_nav_bar%3D1%26from%3Dapp");
                StringBuilder urlBuilder = builder.append(!TextUtils.isEmpty(detailUrl) ? detailUrl
                        : "aweme://webview?url=https%3A%2F%2Fwww.video.example%2Ffalcon%2Ftcm%2Fh5%2Fvideo_appeal%3Fhide_nav_bar%3D1%26from%3Dapp")
                        .append("%26item_id%3D");
                Aweme aweme = AdSettingsActivity.currentAweme;
                // The current Aweme's id is appended as the item_id value, and the route is then
                // opened from the activity.
                SmartRouter.buildRoute(adSettingsActivity, StringBuilderUtils.build(urlBuilder.append(aweme != null ? aweme.getAid() : null))).open();
                return;
            case 3:
                IECommerceHostService service;
                // Both paths initialise ServiceLocator before getting the creative page service;
                // the switch only decides how that service is obtained.
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.INSTANCE.init();
                    // After the creation attempt, the start time, the interface name, the created
                    // class name (or null) and whether creation succeeded all go to
                    // EcomSaasReporter.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    service = CreativePageDependencyService.createICreativePageDependencyServicebyMonsterPlugin(false);
                    boolean created = service != null;
                    EcomSaasReporter.report(elapsedRealtime, 1, ICreativePageDependencyService.class.getName(),
                            service != null ? service.getClass().getName() : null, created);
                } else {
                    ServiceLocator.INSTANCE.init();
                    service = ServiceLocator.registry.getService(ICreativePageDependencyService.class);
                }
                ((ICreativePageDependencyService) service).openBrandedContentPage(((Fragment) this.owner).requireContext());
                return;
            case 4:
                // Opens a Spark page from a fixed schema. When the assem has no context, the click
                // is ignored.
                Context context = ((MyMomentsMainElementsAssem) this.owner).getContext_2();
                if (context != null) {
                    SparkLauncherCompanion companion = SparkLauncher2.Companion;
                    SparkContext sparkContext = new SparkContext();
                    sparkContext.setSchema("aweme://roma_redirect/?spark_page=poi_anchor_campaign_rule&section=rewards");
                    companion.getClass();
                    new SparkLauncher2(context, sparkContext).open();
                    return;
                }
                return;
            default:
                super.onClick(view);
                return;
        }
    }
}
