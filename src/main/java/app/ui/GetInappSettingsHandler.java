package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.anchor.service.IAnchorListService;
import com.ss.android.ugc.aweme.check.IAutoSoundCheckService;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;

public final class GetInappSettingsHandler extends GetStudioInappSettingsMethod {

    @Override
    public void handle(
            XBaseParamModel paramModel,
            CompletionBlock completionBlock,
            BridgeContext2 bridgeContext
    ) {
        // The order items are added here is the order they reach the caller.
        ArrayList<InappSettingItem> settingsList = new ArrayList<>();

        // Ad Authorization Setting
        XBaseModel adItemModel = ModelFactory.create(InappSettingItem.class, null);
        InappSettingItem adItem = (InappSettingItem) adItemModel;
        adItem.setName("AdAuthorization");
        // The current user's Boolean is passed to setStatus unchanged, so a null here reaches the
        // item as null.
        Boolean adAuth = ((AccountService) ServiceLocator14.get())
                .getCurUser()
                .getAdAuthorization();
        adItem.setStatus(adAuth);
        settingsList.add(adItem);

        // Video Inspiration Setting
        XBaseModel inspItemModel = ModelFactory.create(InappSettingItem.class, null);
        InappSettingItem inspItem = (InappSettingItem) inspItemModel;
        inspItem.setName("VideoInspiration");
        // awaitResult's result is unboxed to boolean, and the item is added only after it returns.
        boolean inspStatus = (boolean) CoroutineLauncher4.awaitResult(
                new InspirationSettingLoader(null)
        );
        inspItem.setStatus(inspStatus);
        settingsList.add(inspItem);

        // Conditional Video Sound Copyright
        boolean shouldShowCopyright;
        // When shop-link anchors are enabled, the e-commerce anchor service decides whether to
        // show the item; otherwise the auto sound check setting decides.
        if (ServiceManager.get().getService(IAnchorListService.class).isAnchorEnabled(AnchorType2.ANCHOR_SHOP_LINK.getTYPE())) {
            shouldShowCopyright = ServiceManager.get().getService(IECommerceAnchorService.class).shouldCheckSoundCopyright();
        } else {
            shouldShowCopyright = ServiceManager.get().getService(IAutoSoundCheckService.class).isAutoCheckEnabled();
        }

        if (shouldShowCopyright) {
            XBaseModel copyrightModel = ModelFactory.create(InappSettingItem.class, null);
            InappSettingItem copyrightItem = (InappSettingItem) copyrightModel;
            copyrightItem.setName("VideoSoundCopyright");
            String userId = ((AccountService) ServiceLocator14.get()).getCurUserId();
            // A null user id becomes an empty key, so storeBoolean always gets a non-null key.
            String userKey = (userId != null) ? userId : "";
            Keva.getRepo("copyright_auto_check").storeBoolean(userKey, true);
            boolean copyrightStatus = (boolean) CoroutineLauncher4.awaitResult(new VideoSoundSettingCoroutine(null));
            copyrightItem.setStatus(copyrightStatus);
            settingsList.add(copyrightItem);
        }

        // When the flag is false the item is left out of the list entirely, rather than sent with
        // status false.
        if ((Boolean) AiStudioFeatureFlag.INSTANCE.getValue()) {
            XBaseModel aiStudioModel = ModelFactory.create(InappSettingItem.class, null);
            InappSettingItem aiStudioItem = (InappSettingItem) aiStudioModel;
            aiStudioItem.setName("AIStudioEntrance");
            boolean aiStudioStatus = (boolean) CoroutineLauncher4.awaitResult(new AiStudioEntranceCheck(null));
            aiStudioItem.setStatus(aiStudioStatus);
            settingsList.add(aiStudioItem);
        }

        if ((Boolean) AutoDubbingEnabledFlag.INSTANCE.getValue()) {
            XBaseModel dubbingModel = ModelFactory.create(InappSettingItem.class, null);
            InappSettingItem dubbingItem = (InappSettingItem) dubbingModel;
            dubbingItem.setName("AutoDubbingAuthorization");
            boolean dubbingStatus = (boolean) CoroutineLauncher4.awaitResult(
                    new AutoDubbingSettingCoroutine(null)
            );
            dubbingItem.setStatus(dubbingStatus);
            settingsList.add(dubbingItem);
        }

        XBaseModel resultModel = ModelFactory.create(GetStudioInappSettingsResult.class, null);
        GetStudioInappSettingsResult result = (GetStudioInappSettingsResult) resultModel;
        result.setSettings(settingsList);
        // Success is always reported, with an empty message; no path here calls a failure
        // callback.
        completionBlock.onSuccess((XBaseResultModel) resultModel, "");
    }
}
