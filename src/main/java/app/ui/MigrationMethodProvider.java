/*
 * Builds the list of bridge method classes to register from two settings models. A class is added
 * only when both its model's enable flag and its own flag are true. The first model's classes come
 * first, then the second's, then whatever MigrationMethodRegistry.getMethodClasses returns, so
 * list order follows the order of the checks. Nothing removes duplicate classes.
 */
package app.ui;

import com.ss.android.ugc.aweme.bridge.idlshelling.JSBAIMigrationALLJSBSSettings;
import com.ss.android.ugc.aweme.bridge.idlshelling.JSBAIMigrationALLJSBSTWOSettings;

import java.util.ArrayList;
import java.util.List;

public final class MigrationMethodProvider implements JsMethodProvider {
   @Override
   public final List<Class<? extends BridgeMethod>> getMethodClasses() {
      ArrayList list = new ArrayList();
      // getModel is called each time this method runs, so the list reflects whatever model it
      // returns at that moment.
      JSBAIMigrationALLJSBSSettings.JSBAIMigrationALLJSBSModel model = JSBAIMigrationALLJSBSSettings.getModel();
      // When enable is false every flag in this model is ignored; for example request set to true
      // still adds no RequestMethod.
      if (model.enable) {
         // Example: with enable, request and share true and all other flags false, this block
         // contributes RequestMethod then ShareMethod2, in that order.
         if (model.request) {
            list.add(RequestMethod.class);
         }

         if (model.open2sv) {
            list.add(Open2svMethod.class);
         }

         if (model.popDigitalWellbeingVerifyView) {
            list.add(DigitalWellbeingVerifyMethod.class);
         }

         if (model.openHybrid) {
            list.add(OpenHybridHandler.class);
         }

         if (model.getSharedMemoryItem) {
            list.add(GetSharedMemoryItemHandler.class);
         }

         if (model.setSharedMemoryItem) {
            list.add(SetSharedMemoryItemHandler.class);
         }

         if (model.getTheme) {
            list.add(GetThemeMethod.class);
         }

         if (model.initPipo) {
            list.add(InitPipoMethod.class);
         }

         if (model.share) {
            list.add(ShareMethod2.class);
         }

         if (model.uniUserInfo) {
            list.add(UniUserInfoMethod.class);
         }

         if (model.getContainerData) {
            list.add(GetContainerDataMethod.class);
         }

         if (model.searchKeywordChange) {
            list.add(SearchKeywordChangeMethod3.class);
         }

         // The flag keeps the IBE prefix while the class drops it, so search by flag name when
         // tracing which method it controls.
         if (model.IBEPreRenderReady) {
            list.add(PreRenderReadyMethod.class);
         }

         if (model.recentLoginUsersInfo) {
            list.add(RecentLoginUsersInfoMethod.class);
         }

         if (model.loginFromH5) {
            list.add(LoginFromH5Method.class);
         }

         if (model.loginH5Failed) {
            list.add(LoginH5FailedMethod.class);
         }

         if (model.getPurchaseItemList) {
            list.add(GetPurchaseItemListMethod.class);
         }

         // Snake-case flags such as update_account_info, open_effect_record and open_short_video
         // must match the model's fields exactly as spelled.
         if (model.update_account_info) {
            list.add(UpdateAccountInfoMethod.class);
         }

         if (model.downloadMedia) {
            list.add(DownloadMediaMethod.class);
         }

         if (model.copyTextToPasteBoard) {
            list.add(CopyTextToPasteboardMethod.class);
         }

         if (model.openLiveRoom) {
            list.add(OpenLiveRoomMethod.class);
         }

         if (model.open_effect_record) {
            list.add(OpenEffectRecordMethod2.class);
         }

         if (model.xrequest) {
            list.add(XRequestMethod.class);
         }

         if (model.xopen) {
            list.add(XOpenMethod.class);
         }

         if (model.prefetch) {
            list.add(PrefetchMethod.class);
         }

         if (model.open_short_video) {
            list.add(OpenShortVideoJsMethod.class);
         }

         if (model.popTuringVerifyView) {
            list.add(PopTuringVerifyViewJsMethod.class);
         }

         if (model.routeToWhatsapp) {
            list.add(RouteToWhatsappMethod2.class);
         }

         if (model.scan) {
            list.add(ScanMethod.class);
         }

         if (model.openAwemeDetail) {
            list.add(OpenAwemeDetailJsMethod.class);
         }

         // openRecord adds RecordParamBridgeMethod and openVideoEdit adds EditPageMethod2, so
         // these flags do not share a stem with their classes.
         if (model.openRecord) {
            list.add(RecordParamBridgeMethod.class);
         }

         if (model.openVideoEdit) {
            list.add(EditPageMethod2.class);
         }

         if (model.getAppInfo) {
            list.add(GetAppInfoMethod.class);
         }

         if (model.getSettings) {
            list.add(GetSettingsMethod.class);
         }

         if (model.loadFeedsFlow) {
            list.add(LoadFeedsFlowJsMethod.class);
         }

         if (model.setNativeItem) {
            list.add(SetNativeItemMethod.class);
         }

         if (model.showToast) {
            list.add(ShowToastBridgeMethod.class);
         }

         if (model.uploadFile) {
            list.add(UploadFileMethod2.class);
         }

         if (model.fileSelection) {
            list.add(FileSelectionMethod2.class);
         }

         // This adds BroadcastJsMethod, a different class from the BroadcastMethod that
         // BroadcastMethodFactory builds.
         if (model.broadcast) {
            list.add(BroadcastJsMethod.class);
         }

         // isAppInstalled and isAppInstall are separate flags adding separate classes; turning on
         // both adds both.
         if (model.isAppInstalled) {
            list.add(IsAppInstalledMethod.class);
         }

         if (model.isAppInstall) {
            list.add(IsAppInstallMethod.class);
         }

         if (model.openSingletonSchema) {
            list.add(OpenSingletonSchemaMethod2.class);
         }

         if (model.openRechargePanel) {
            list.add(OpenRechargePanelJsMethod.class);
         }

         if (model.charge) {
            list.add(ChargeMethod.class);
         }

         if (model.loadGeckoResources) {
            list.add(LoadGeckoResourcesMethod.class);
         }

         if (model.noticePermission) {
            list.add(NoticePermissionBridgeMethod.class);
         }

         if (model.loginWithPlatform) {
            list.add(LoginWithPlatformMethod.class);
         }
      }

      // The second model is checked whether or not the first was enabled, so its classes can
      // appear on their own.
      JSBAIMigrationALLJSBSTWOSettings.JSBAIMigrationALLJSBSTWOModel secondModel = JSBAIMigrationALLJSBSTWOSettings.getModel();
      // Same two-level gate: enable must be true before followPACheckMethod or any later flag here
      // counts.
      if (secondModel.enable) {
         if (secondModel.followPACheckMethod) {
            list.add(FollowPaCheckMethod.class);
         }

         if (secondModel.getDigitalWellbeingStatus) {
            list.add(GetDigitalWellbeingStatusMethod2.class);
         }

         if (secondModel.getFormattedTime) {
            list.add(GetFormattedTimeMethod2.class);
         }

         if (secondModel.setDigitalWellbeingStatus) {
            list.add(SetDigitalWellbeingStatusMethod2.class);
         }

         if (secondModel.shareSearch) {
            list.add(ShareSearchMethod.class);
         }

         if (secondModel.fetch) {
            list.add(FetchMethod2.class);
         }

         if (secondModel.sendLog) {
            list.add(SendLogMethod.class);
         }

         if (secondModel.sendLogV3) {
            list.add(SendLogV3JsMethod.class);
         }

         if (secondModel.adInfo) {
            list.add(AdInfoMethod2.class);
         }

         if (secondModel.copyToClipboard) {
            list.add(CopyToClipboardMethod.class);
         }

         if (secondModel.close) {
            list.add(CloseMethod.class);
         }

         if (secondModel.login) {
            list.add(LoginMethod2.class);
         }

         if (secondModel.userInfo) {
            list.add(UserInfoJsMethod.class);
         }

         if (secondModel.appInfo) {
            list.add(AppInfoMethod.class);
         }

         if (secondModel.uniAppInfo) {
            list.add(UniAppInfoMethod.class);
         }

         if (secondModel.feedbackSubmitSuccess) {
            list.add(FeedbackSubmitSuccessMethod2.class);
         }

         // IBEDidFinishInteraction and IBEDidStartInteraction map to DidFinishInteractionMethod
         // and DidStartInteractionMethod; finish is checked first, so with both set it comes
         // before start.
         if (secondModel.IBEDidFinishInteraction) {
            list.add(DidFinishInteractionMethod.class);
         }

         if (secondModel.rechargeV3Failed) {
            list.add(RechargeV3FailedMethod.class);
         }

         if (secondModel.openGBLOCRpage) {
            list.add(OpenGblocRpageMethod.class);
         }

         if (secondModel.preloadLiveWalletCashier) {
            list.add(PreloadLiveWalletCashierMethod.class);
         }

         if (secondModel.IBEDidStartInteraction) {
            list.add(DidStartInteractionMethod.class);
         }
      }

      // The registry's classes are appended without any gate here and always include
      // ShareOpenPlatformMethod, so the returned list is never empty.
      list.addAll(MigrationMethodRegistry.getMethodClasses());
      return list;
   }
}
