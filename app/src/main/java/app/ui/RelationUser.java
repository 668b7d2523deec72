/*
 * Adds only a toString to User that prints the uid, for example RelationUser(uid: 42).
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class RelationUser extends User {
    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("RelationUser(uid: ");
        builder.append(getUid());
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
