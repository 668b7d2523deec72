/*
 * Holds a working copy of the panel layout settings taken from the shared LayoutSession and sends
 * layout updates to the server. The constructor snapshots each session field with a default.
 * switchPanelLayoutType resolves the target type's maximum position through findPanelLayoutSetting
 * and then issues the update through updateLayout$default. commitToSession writes the fields back
 * to the session. The session is fetched again for each field, so when there is no session the
 * defaults stay in place or the write is skipped.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.api.ILayoutSettingApi;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.AnchorPanelLayoutTypeSetting;

import webcast.api.linkmic_multi_guest.GuideLayoutDetailsResponse;
import webcast.api.linkmic_multi_guest.GuideLayoutUpdateParams;

public final class LayoutSettingRepository {
    /**
     * Never null: falls back to a new empty list when the session has no anchor layout setting,
     * and commitToSession stores this same list instance back into the session.
     */
    public final List<AnchorPanelLayoutTypeSetting> layoutTypeSettings;
    public int layoutMode;
    public String panelSource;
    public String panelTitle;
    public int panelLayoutType;
    public int availableSpotForGuest;
    /**
     * Starts as EmptyItemList.INSTANCE, and nothing in this class replaces it.
     */
    public List<LayoutInfo4> panelItems = EmptyItemList.INSTANCE;

    public LayoutSettingRepository() {
        Integer num;
        GuideLayoutDetailsResponse.AnchorLayoutSetting anchorLayoutSetting;
        String str;
        String str2;
        Integer num2;
        LayoutSession obtainSession = LayoutSessionStore.getSession();
        // Defaults when the session or a field is missing are panel type 1, layout mode 4, an
        // empty title and source, and zero guest spots.
        this.panelLayoutType = (obtainSession == null || (num = obtainSession.panelLayoutType) == null) ? 1 : num.intValue();
        LayoutSession obtainSession2 = LayoutSessionStore.getSession();
        List<AnchorPanelLayoutTypeSetting> list = (obtainSession2 == null || (anchorLayoutSetting = obtainSession2.anchorLayoutSetting) == null) ? null : anchorLayoutSetting.panelLayoutTypeSetting;
        this.layoutTypeSettings = list == null ? new ArrayList<>() : list;
        LayoutSession obtainSession3 = LayoutSessionStore.getSession();
        this.layoutMode = obtainSession3 != null ? obtainSession3.layoutMode : 4;
        LayoutSession obtainSession4 = LayoutSessionStore.getSession();
        this.panelTitle = (obtainSession4 == null || (str = obtainSession4.panelTitle) == null) ? "" : str;
        LayoutSession obtainSession5 = LayoutSessionStore.getSession();
        this.panelSource = (obtainSession5 == null || (str2 = obtainSession5.panelSource) == null) ? "" : str2;
        LayoutSession obtainSession6 = LayoutSessionStore.getSession();
        this.availableSpotForGuest = (obtainSession6 == null || (num2 = obtainSession6.availableSpotForGuest) == null) ? 0 : num2.intValue();
    }

    /**
     * Kotlin default-argument bridge in which each set mask bit replaces one optional argument
     * with null: 2 the panel type, 4 the shown spot count, 8 the guest spots, 16 the pre-request
     * callback, 32 the callback given to the success handler, and 64 the callback used on both
     * success and error.
     */
    public static InteractObservable updateLayout$default(LayoutSettingRepository layoutSettingRepository, int i, Integer num, Integer num2, Long l, Function0 function0, Function1 function1, Function0 function02, int i2) {
        if ((i2 & 2) != 0) {
            num = null;
        }
        if ((i2 & 4) != 0) {
            num2 = null;
        }
        if ((i2 & 8) != 0) {
            l = null;
        }
        Function0 function03 = (i2 & 16) != 0 ? null : function0;
        Function1 function12 = (i2 & 32) != 0 ? null : function1;
        if ((i2 & 64) != 0) {
            function02 = null;
        }
        GuideLayoutUpdateParams guideLayoutUpdateParams = new GuideLayoutUpdateParams();
        guideLayoutUpdateParams.guideLayoutUpdateScene = i;
        guideLayoutUpdateParams.frameSetting = 1L;
        // Scene 1 sends only showAvailableSpot, defaulting to 4. Scene 2 sends the panel type,
        // defaulting to 1, and the guest spots, defaulting to 0. Any other scene is logged and
        // sent with only the scene and frame setting.
        if (i == 1) {
            guideLayoutUpdateParams.showAvailableSpot = num2 != null ? num2.intValue() : 4;
        } else if (i != 2) {
            Logger26.warn("LayoutSettingRepository", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("switch layout, invalid guideLayoutUpdateScene: ").append(i)));
        } else {
            guideLayoutUpdateParams.panelLayoutType = num != null ? num.intValue() : 1;
            guideLayoutUpdateParams.availableSpotForGuest = l != null ? l.longValue() : 0L;
        }
        // This runs synchronously before the API call is made, so it fires even when the request
        // later fails.
        if (function03 != null) {
            function03.invoke();
        }
        // The API helper is looked up on every call. Success goes to LayoutUpdateResultConsumer
        // together with this repository, the scene and the spot count, and errors go to
        // IndexedCallback.
        return ((ILayoutSettingApi) ServiceLocator12.getInstance().getHelper(ILayoutSettingApi.class)).updateGuideLayout(guideLayoutUpdateParams)
                .compose(new MakeScopeObservable<>())
                .doOnSuccess(new LayoutUpdateResultConsumer<>(function12, layoutSettingRepository, i, num2, function02))
                .doOnError(new IndexedCallback(function02, 58));
    }

    /**
     * If no stored setting matches the type, this builds a new setting whose maxPosition is one
     * more than the last entry of getLayoutTypesForPosition(type), or 1 when that list is empty.
     * For example, a last entry of 5 gives 6. The built setting is returned but not added to
     * layoutTypeSettings.
     */
    public final AnchorPanelLayoutTypeSetting findPanelLayoutSetting(int i) {
        int i2;
        List<AnchorPanelLayoutTypeSetting> list = this.layoutTypeSettings;
        Iterator<AnchorPanelLayoutTypeSetting> it = list.iterator();
        AnchorPanelLayoutTypeSetting anchorPanelLayoutTypeSetting = null;
        // the last matching entry wins
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AnchorPanelLayoutTypeSetting next = it.next();
            if (next.panelLayoutType == i) {
                anchorPanelLayoutTypeSetting = next;
            }
        }
        if (anchorPanelLayoutTypeSetting == null) {
            List<Integer> layoutTypesForPosition = PanelLayoutUtils.getLayoutTypesForPosition(i);
            if (!layoutTypesForPosition.isEmpty()) {
                i2 = ((Number) ListProtector.get(layoutTypesForPosition, layoutTypesForPosition.size() - 1)).intValue();
            } else {
                i2 = 0;
            }
            anchorPanelLayoutTypeSetting = new AnchorPanelLayoutTypeSetting();
            anchorPanelLayoutTypeSetting.panelLayoutType = i;
            anchorPanelLayoutTypeSetting.maxPosition = i2 + 1;
        }
        return anchorPanelLayoutTypeSetting;
    }

    /**
     * Sends a scene-2 update with the guest spots set to the type's maxPosition. Mask 4 nulls the
     * unused shown-spot argument, and all three callbacks pass through unchanged.
     */
    public final InteractObservable switchPanelLayoutType(int i, Function0 function0, Function1 function1, Function0 function02) {
        Logger26.log("LayoutSettingRepository", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("switchPanelLayoutType: ").append(i)));
        return updateLayout$default(this, 2, Integer.valueOf(i), null, Long.valueOf(findPanelLayoutSetting(i).maxPosition), function0, function1, function02, 4);
    }

    /**
     * Writes every field except panelItems back into the current session, wrapping
     * layoutTypeSettings in a new AnchorLayoutSetting.
     */
    public final void commitToSession() {
        LayoutSession obtainSession = LayoutSessionStore.getSession();
        if (obtainSession != null) {
            obtainSession.panelLayoutType = this.panelLayoutType;
        }
        LayoutSession obtainSession2 = LayoutSessionStore.getSession();
        if (obtainSession2 != null) {
            GuideLayoutDetailsResponse.AnchorLayoutSetting anchorLayoutSetting = new GuideLayoutDetailsResponse.AnchorLayoutSetting();
            anchorLayoutSetting.panelLayoutTypeSetting = this.layoutTypeSettings;
            obtainSession2.anchorLayoutSetting = anchorLayoutSetting;
        }
        LayoutSession obtainSession3 = LayoutSessionStore.getSession();
        if (obtainSession3 != null) {
            obtainSession3.layoutMode = this.layoutMode;
        }
        LayoutSession obtainSession4 = LayoutSessionStore.getSession();
        if (obtainSession4 != null) {
            obtainSession4.panelSource = this.panelSource;
        }
        LayoutSession obtainSession5 = LayoutSessionStore.getSession();
        if (obtainSession5 != null) {
            obtainSession5.panelTitle = this.panelTitle;
        }
        LayoutSession obtainSession6 = LayoutSessionStore.getSession();
        if (obtainSession6 != null) {
            obtainSession6.availableSpotForGuest = this.availableSpotForGuest;
        }
    }
}
