/*
 * Gson type token that captures the generic type List of BulletinImage for deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinImage;

import java.util.List;

public final class BulletinImageListTypeToken extends TypeToken<List<? extends BulletinImage>> {
}
