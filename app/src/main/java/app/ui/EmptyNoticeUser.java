/*
 * Declares a User subtype that adds no fields or behaviour of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class EmptyNoticeUser extends User {
}
