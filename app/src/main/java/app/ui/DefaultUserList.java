/*
 * Shared static holder for a user list that starts as an immutable empty list, so callers must
 * replace it rather than add to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.List;
import kotlin.collections.EmptyList;

public final class DefaultUserList {
    public static List<? extends IMUser> users = EmptyList.INSTANCE;
}
