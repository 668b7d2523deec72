/*
 * Singleton property reference for the resetGuideViewVisibilityEvent JediUnitEvent on
 * FTCEditTextStickerViewState. It stores the owning class, the property name and the getter
 * descriptor so callers can read the event through get.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;

public final class ResetGuideViewVisibilityEventProperty extends StatePropertyReference {
  public static final ResetGuideViewVisibilityEventProperty INSTANCE = new ResetGuideViewVisibilityEventProperty();

  public ResetGuideViewVisibilityEventProperty() {
    super(FTCEditTextStickerViewState.class,
          "resetGuideViewVisibilityEvent",
          "getResetGuideViewVisibilityEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;",
          0);
  }

  @Override
  public final Object get(Object obj) {
    // The cast is unchecked, so any other argument type throws ClassCastException.
    return ((FTCEditTextStickerViewState) obj).getResetGuideViewVisibilityEvent();
  }
}
