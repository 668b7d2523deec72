/*
 * Gson type token whose getType yields BulletinCommentDBOverview for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinCommentDBOverview;

public final class CommentOverviewTypeToken extends TypeToken<BulletinCommentDBOverview> {
}
