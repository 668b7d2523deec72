package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token capturing Boolean, used for the share-to-viewer red-dot preference.
 */
public final class ShareToViewerRedDotToken extends TypeToken<Boolean> {}
