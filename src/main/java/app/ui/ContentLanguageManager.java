/*
 * Contract for reading, resolving, saving and applying the content language, and for building a
 * ContentLanguageResult from a string list and a ContentLanguage list.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.TabChangeManager;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;

import java.util.List;

public interface ContentLanguageManager {
    void applyLanguage(ContentLanguage contentLanguage);

    ContentLanguageResult buildLanguageState(List<String> list, List<ContentLanguage> list2);

    List<String> getLanguage();

    String getLanguageCode();

    String resolveLanguage(TabChangeManager tabChangeManager, String str);

    void saveLanguage(String str);
}
