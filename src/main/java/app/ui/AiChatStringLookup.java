/*
 * Finds the ChatPreviewText entry whose resource id matches by a linear scan, and falls back to
 * the NONSUPPORT_DYNAMIC_STRING entry when there is no match.
 */
package app.ui;

public final class AiChatStringLookup {
  public static final ChatPreviewText findByResId(final int resId) {
    Object result = null;
    for (Object element : ChatPreviewText.getEntries()) {
      if (((ChatPreviewText) element).getResId() == resId) {
        result = element;
        break;
      }
    }
    ChatPreviewText text = (ChatPreviewText) result;
    // The fallback is one shared entry, so each miss overwrites its id.
    if (text == null) {
      text = ChatPreviewText.NONSUPPORT_DYNAMIC_STRING;
      text.setResId(resId);
    }
    return text;
  }
}
