/*
 * TypeToken subclass that captures List<ContentLanguage> so Gson can read that generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;

import java.util.List;

public class ContentLanguageTypeToken extends TypeToken<List<ContentLanguage>> {
}
