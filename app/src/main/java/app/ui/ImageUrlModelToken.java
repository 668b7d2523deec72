/*
 * Gson TypeToken subclass capturing ImageUrlModel as the type to deserialize.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.base.ImageUrlModel;

public final class ImageUrlModelToken extends TypeToken<ImageUrlModel> {
}
