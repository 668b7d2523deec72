/*
 * Gson type token that captures the generic type List of BulletinCommentAllowItemType subtypes,
 * used to deserialize such lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notification.api.BulletinCommentAllowItemType;

import java.util.List;

public final class BulletinCommentAllowListToken extends TypeToken<List<? extends BulletinCommentAllowItemType>> {
}
