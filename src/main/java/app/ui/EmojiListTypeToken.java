/*
 * Gson type token for a List whose elements are BulletinEmojiInfo or subtypes.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiInfo;

import java.util.List;

public final class EmojiListTypeToken extends TypeToken<List<? extends BulletinEmojiInfo>> {
}
