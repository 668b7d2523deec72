/*
 * Gson TypeToken subclass capturing the BulletinPoll type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll;

public final class PollTypeToken extends TypeToken<BulletinPoll> {}
