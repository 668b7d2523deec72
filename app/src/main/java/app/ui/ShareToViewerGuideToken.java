package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token capturing Boolean, used for the share-to-viewer guide preference.
 */
public final class ShareToViewerGuideToken extends TypeToken<Boolean> {}
