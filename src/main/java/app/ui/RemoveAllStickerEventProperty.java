/*
 * Singleton property reference for the removeAllStickerEvent JediUnitEvent of
 * FTCEditTextStickerViewState. It pairs the property name with its getter signature so the event
 * can be read from any view state instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;

public final class RemoveAllStickerEventProperty extends StatePropertyReference {
  public static final RemoveAllStickerEventProperty INSTANCE = new RemoveAllStickerEventProperty();

  public RemoveAllStickerEventProperty() {
    super(FTCEditTextStickerViewState.class,
          "removeAllStickerEvent",
          "getRemoveAllStickerEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;",
          0);
  }

  @Override
  public final Object get(Object obj) {
    // The cast is unchecked, so a non-matching argument throws ClassCastException.
    return ((FTCEditTextStickerViewState) obj).getRemoveAllStickerEvent();
  }
}
