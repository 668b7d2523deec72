/*
 * Handles a tap on the package page's buy button. It reads the product detail from the page view
 * model and logs a purchase click. If the component's isEnabled flag is off, it stops with a toast
 * and, depending on a setting, a shake with vibration. If the flag is on, it logs agreement
 * timings, sets the page state to PAY_INPROGRESS, copies the group id into the source's extra
 * parameters, and opens the payment page through PgcPageLauncher. PgcTermsCheckedListener writes
 * isEnabled and firstTimestamp, so the checkbox must be handled before this click reads them.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.BottomSubscribeComponent;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateInfo;

/**
 * Keeps the component whose state it reads and writes, and the loading button whose context is
 * used for the launch.
 */
public final class PgcBuyClickListener implements View.OnClickListener {
    public final BottomSubscribeComponent component;
    public final LoadingButton button;

    public PgcBuyClickListener(BottomSubscribeComponent component, LoadingButton button) {
        this.component = component;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        BottomSubscribeComponent component = this.component;
        // withState runs PgcDetailRequest against the page view model's state. A null detail means
        // no product is available yet, so the tap is dropped before anything is logged or started.
        PGCSubscriptionProductDetailWithTemplateInfo info = component.withState(component.getPageViewModel(), new PgcDetailRequest());
        if (info == null) {
            return;
        }
        // Every value below is read through a fresh getDefaultSource call and null-checked link by
        // link. A missing source or page info yields null instead of throwing.
        PackageUiState sourceData = this.component.getDefaultSource();
        PackageDetail pageInfo;
        String showEntrance;
        if (sourceData != null && (pageInfo = sourceData.pageInfo) != null) {
            showEntrance = pageInfo.showEntrance;
        } else {
            showEntrance = null;
        }
        PackageUiState sourceData1 = this.component.getDefaultSource();
        Map extraParams = sourceData1 != null ? sourceData1.extraParams : null;
        TemplateInfo templateInfo = info.getTemplateInfo();
        BottomSubscribeComponent component1 = this.component;
        // isEnabled mirrors the terms checkbox. It is logged before the gate below, so blocked
        // taps are tracked as well.
        boolean termsChecked = component1.isEnabled;
        PackageUiState sourceData2 = component1.getDefaultSource();
        PackageDetail pageInfo2;
        String groupId;
        if (sourceData2 != null && (pageInfo2 = sourceData2.pageInfo) != null) {
            groupId = pageInfo2.groupId;
        } else {
            groupId = null;
        }
        PackageUiState sourceData3 = this.component.getDefaultSource();
        PackageDetail pageInfo3;
        String extraId;
        if (sourceData3 != null && (pageInfo3 = sourceData3.pageInfo) != null) {
            extraId = pageInfo3.extraId;
        } else {
            extraId = null;
        }
        GuideTrackerPgc.reportPurchase(showEntrance, extraParams, templateInfo, termsChecked, groupId, extraId);
        // The purchase never starts without the flag. The toast always shows, but the shake and
        // vibration run only when the checkbox setting's value equals its SHAKE value.
        if (!this.component.isEnabled) {
            ToastUtils.show(R.string.woc);
            LiveGiftSubTermsCheckboxSetting setting = LiveGiftSubTermsCheckboxSetting.INSTANCE;
            if (setting.getValue() == setting.getSHAKE()) {
                BottomSubscribeComponent shakeComponent = this.component;
                // 12 dp converted to pixels and then truncated by the int cast, so a result of
                // 31.5 px becomes 31.0.
                float offset = (int) DimensUtils.dpToPx(12.0F);
                ViewGroup container = shakeComponent.shakeContainer;
                // shake the container horizontally
                float[] values = {0.0F, -offset, offset, -offset, offset, 0.0F};
                // Six evenly spaced keyframes over 200 ms give five 40 ms swings. The new animator
                // replaces any one stored earlier on the component.
                shakeComponent.shakeAnimator = ObjectAnimator.ofFloat(container, "translationX", values).setDuration(200L);
                ObjectAnimator animator = shakeComponent.shakeAnimator;
                if (animator != null) {
                    AnimatorHelper.start(animator);
                }
                HapticFeedback.vibrate(shakeComponent.getHostContext());
            }
            return;
        }
        // All in milliseconds. pageDuration counts from the source's startMillis, or from 0 when
        // there is no source, which gives the whole current time. sinceFirst counts from the
        // latest checkbox check, and sinceLast from lastTimestamp.
        long now = System.currentTimeMillis();
        PackageUiState sourceData4 = this.component.getDefaultSource();
        long pageDuration = now - (sourceData4 != null ? sourceData4.startMillis : 0L);
        long sinceFirst = System.currentTimeMillis() - this.component.firstTimestamp;
        long now1 = System.currentTimeMillis();
        BottomSubscribeComponent component2 = this.component;
        long sinceLast = now1 - component2.lastTimestamp;
        PackageUiState sourceData5 = component2.getDefaultSource();
        PackageDetail pageInfo5;
        String showEntrance1;
        if (sourceData5 != null && (pageInfo5 = sourceData5.pageInfo) != null) {
            showEntrance1 = pageInfo5.showEntrance;
        } else {
            showEntrance1 = null;
        }
        PackageUiState sourceData6 = this.component.getDefaultSource();
        Map extraParams1 = sourceData6 != null ? sourceData6.extraParams : null;
        TemplateInfo templateInfo1 = info.getTemplateInfo();
        Boolean pendingState = this.component.pendingState;
        // A null pendingState is logged as false.
        boolean pending = pendingState != null ? pendingState.booleanValue() : false;
        PackageUiState sourceData7 = this.component.getDefaultSource();
        GuideTrackerPgc.reportSelectAgreement(showEntrance1, extraParams1, templateInfo1, pageDuration, sinceLast, pending, sinceFirst, sourceData7 != null ? sourceData7.extra : null);
        BottomSubscribeComponent component3 = this.component;
        // copyWith receives PAY_INPROGRESS with null for its other field arguments. setState
        // applies the result through PgcStateUpdater before the payment page is launched.
        PayState payState = PayState.PAY_INPROGRESS;
        AssemViewModel model = component3.getPageViewModel();
        PgcPageState state = (PgcPageState) component3.getPageViewModel().getState();
        PgcPageState newState = PgcPageState.copyWith(state, null, null, null, null, null, payState, null, 447);
        model.setState(new PgcStateUpdater(newState));
        // The group id is put into the source's extraParams map in place, only when source, page
        // info, group id and map are all non-null. That map field is read again as launchParams
        // below.
        PackageUiState sourceData8 = this.component.getDefaultSource();
        if (sourceData8 != null) {
            PackageDetail pageInfo8 = sourceData8.pageInfo;
            if (pageInfo8 != null) {
                String pageGroupId = pageInfo8.groupId;
                if (pageGroupId != null) {
                    PackageUiState sourceData9 = this.component.getDefaultSource();
                    if (sourceData9 != null) {
                        Map<String, String> params = sourceData9.extraParams;
                        if (params != null) {
                            params.put("group_id", pageGroupId);
                        }
                    }
                }
            }
        }
        SubPackagePageAssemVM vm = this.component.getPageViewModel();
        Context context = this.button.getContext();
        PackageUiState sourceData10 = this.component.getDefaultSource();
        PackageDetail pageInfo10;
        String secUid;
        // secUid, liveId and requestExtraParam fall back to an empty string when any link is
        // missing, while launchParams stays null.
        if (sourceData10 == null || (pageInfo10 = sourceData10.pageInfo) == null || (secUid = pageInfo10.secUid) == null) {
            secUid = "";
        }
        PackageUiState sourceData11 = this.component.getDefaultSource();
        PackageDetail pageInfo11;
        String liveId;
        if (sourceData11 == null || (pageInfo11 = sourceData11.pageInfo) == null || (liveId = pageInfo11.liveId) == null) {
            liveId = "";
        }
        Map<String, String> launchParams = null;
        PackageUiState sourceData12 = this.component.getDefaultSource();
        if (sourceData12 != null) {
            launchParams = sourceData12.extraParams;
        }
        String requestExtraParam = "";
        PackageUiState sourceData13 = this.component.getDefaultSource();
        if (sourceData13 != null) {
            PackageDetail pageInfo13 = sourceData13.pageInfo;
            if (pageInfo13 != null) {
                String param = pageInfo13.requestExtraParam;
                if (param != null) {
                    requestExtraParam = param;
                }
            }
        }
        PageSource source = PageSource.PACKAGE_PAGE;
        List items = this.component.subscriptionItems;
        // The listener wraps a callback provider built on the same view model that supplies
        // pageDataHolder.
        PackageCallbackProvider provider = new PackageCallbackProvider(vm);
        PgcPageListener listener = new PgcPageListener(provider);
        // subscriptionItems and the flags are forwarded unchanged, and the context comes from the
        // clicked button.
        PgcPageLauncher.launch(vm.pageDataHolder, context, info, secUid, liveId, listener, launchParams, requestExtraParam, false, source, false, items, 1280);
    }
}
