/*
 * Maps picture keys to uploaded URLs; PicUploadConsumer fills it.
 */
package app.ui;

import java.util.HashMap;

public final class PicUrlCache {
    public final HashMap<String, String> urls = new HashMap<>();
}
