/*
 * Registers the row adapters for the extended screen: action banners, card messages, rank, AI
 * summary and whisper items, with the gift tray added only when a setting allows it.
 */
package app.ui;

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting;

public final class ExtendedScreenModule extends ListAdapterHelper {
  @Override
  public void registerItems(){
    // setup runs before any register call.
    setup();
    register(BaseCommentMessageWidget.class,new ActionBannerDelegate());
    LiveExtendedScreenUiOptimizeSetting setting = LiveExtendedScreenUiOptimizeSetting.INSTANCE;
    IConfig config = getHostConfig();
    // The gift tray delegate is registered only when the setting accepts the host's gift tray
    // config; otherwise gift messages get no delegate from this module.
    if(setting.giftTrayOptimize(config.giftTrayConfig)){
      register(GiftMessagePresenter.class,new GiftTrayDelegate());
    }
    register(PublicAreaMessageItem.class,new CardMessageDelegate(false));
    register(LiveGameIntroComponent.class,new ExtendedRankDelegate());
    register(AiSummaryMessage.class,new ExtendedAiSummaryDelegate());
    register(WhisperMessageItem.class,new ExtendedEnigmaWhisperDelegate());
  }

}
