/*
 * Singleton property reference that names the changeToTopListener property of
 * FTCEditTextStickerViewState along with its getter signature. Code holding a view state can
 * therefore read that Event generically through get.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;

public final class ChangeToTopListenerProperty extends StatePropertyReference {
  public static final ChangeToTopListenerProperty INSTANCE = new ChangeToTopListenerProperty();

  public ChangeToTopListenerProperty() {
    super(FTCEditTextStickerViewState.class,
          "changeToTopListener",
          "getChangeToTopListener()Lcom/bytedance/jedi/arch/Event;",
          0);
  }

  @Override
  public final Object get(Object obj) {
    // The cast is unchecked, so an argument of any other type throws ClassCastException.
    return ((FTCEditTextStickerViewState) obj).getChangeToTopListener();
  }
}
