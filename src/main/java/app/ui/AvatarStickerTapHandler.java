/*
 * Logs a click analytics event for a social avatar sticker on single tap, tagged with the
 * sticker's first expression, then defers to the base gesture handler.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import java.util.List;

public final class AvatarStickerTapHandler extends StickerGestureHandler2 {
  public final SocialAvatarStickerView host;

  public AvatarStickerTapHandler(
      ObservableState3<BaseStickerModel> stickerHolder,
      SocialAvatarStickerView host,
      ServiceLocator14 config
  ) {
    super(stickerHolder, config);
    this.host = host;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent event) {
    // The type tag falls back to an empty string when the expression list is null or no first
    // element comes back, so the event always carries a non-null value.
    List<String> expressions = host.model.getExpressions();
    String text = "";
    if (expressions == null || (text = ListUtils17.firstOrNull(expressions)) == null) {
      text = "";
    }
    ParamsBuilder p = new ParamsBuilder();
    p.putSanitized("action_type", "click");
    p.putSanitized("social_avatar_sticker_type", text);
    EventTracker43.trackEventAll("story_social_avatar_sticker", p.params);
    // Returning the superclass result keeps the base tap handling and its return value unchanged;
    // the event is only an addition.
    return super.onSingleTapConfirmed(event);
  }
}
