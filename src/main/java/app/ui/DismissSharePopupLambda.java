package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * If a share refresh callback exists, dismisses the share controller
 * and hands the callback to ShareTouchGuard.
 */
public final class DismissSharePopupLambda extends BaseLambda implements Function0 {
  public final VideoShareAssem videoShareAssem;

  public DismissSharePopupLambda(VideoShareAssem videoShareAssem) {
    super(0);
    this.videoShareAssem = videoShareAssem;
  }

  @Override
  public final Object invoke() {
    VideoShareAssem assem = videoShareAssem;
    ShareTouchDismissListener shareDismissListener = assem.shareRefreshCallback;
    // Nothing happens while shareRefreshCallback is null. The callback is not cleared afterwards,
    // so every call dismisses again and re-registers it.
    if (shareDismissListener != null) {
      assem.getShareController().dismiss();
      ShareTouchGuard.setCallback(shareDismissListener);
    }
    return Unit.INSTANCE;
  }
}
