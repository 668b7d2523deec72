/*
 * Singleton property reference for the dismissHitText JediUnitEvent on
 * FTCEditTextStickerViewState. It records the owning class, the property name and the getter
 * signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;

public final class DismissHitTextProperty extends StatePropertyReference {
  public static final DismissHitTextProperty INSTANCE = new DismissHitTextProperty();

  public DismissHitTextProperty() {
    super(FTCEditTextStickerViewState.class,
          "dismissHitText",
          "getDismissHitText()Lcom/bytedance/jedi/arch/JediUnitEvent;",
          0);
  }

  @Override
  public final Object get(Object obj) {
    // The cast is unchecked, so passing any other type throws ClassCastException.
    return ((FTCEditTextStickerViewState) obj).getDismissHitText();
  }
}
