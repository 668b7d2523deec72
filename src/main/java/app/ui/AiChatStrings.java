/*
 * Resolves the AI chat display texts: each getter picks a ChatPreviewText entry, and format passes
 * that entry's resource id and key to StringResolver5 under the AI_IMAGINE module.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class AiChatStrings implements TextProvider {
  public static final AiChatStrings INSTANCE = new AiChatStrings();

  /**
   * Arrays.copyOf hands the resolver a new array of the same length; with no arguments that array
   * is empty.
   */
  public static String format(ChatPreviewText text, Object... args) {
    return StringResolver5.resolve(ModuleType.AI_IMAGINE, text.getResId(), text.getLibraKey(), Arrays.copyOf(args, args.length));
  }

  public static String getStringByResId(Integer resId) {
    // A null id falls back to the R.string.cr6 resource before the lookup.
    ChatPreviewText text = ChatPreviewText.Companion.findByResId(resId != null ? resId : R.string.cr6);
    return format(text);
  }

  @Override
  public String getTitle() {
    return format(ChatPreviewText.FUNCTION_NAME_IN_EDITOR_TAB);
  }

  @Override
  public String getGenerateButtonText() {
    return format(ChatPreviewText.ANCHOR_GENERATE_BUTTON_TEXT);
  }

  @Override
  public String getDisclaimerHint() {
    return format(ChatPreviewText.PRIVACY_POST_ANCHOR_DISCLAIMER_HINT);
  }

  @Override
  public String getAlbumPromptHint(boolean isSingle) {
    // isSingle picks the single-image hint; false picks the multi-image one.
    return format(isSingle ? ChatPreviewText.ALBUM_SELECT_IMAGE_PROMPT_HINT_SINGLE : ChatPreviewText.ALBUM_SELECT_IMAGE_PROMPT_HINT_MULTI);
  }
}
