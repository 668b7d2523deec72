/*
 * Suspend-style query interface: loads relation users for a profile context and counts users in a
 * collection under a name.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collection;
import java.util.List;

public interface RelationQueryApi {


    /**
     * The user list is delivered through the Kotlin continuation.
     */
    Object queryRelations(ProfileContext profileContext, Continuation<? super List<RelationUser>> continuation);


    <T extends User> Object countUsers(Collection<? extends T> collection, String name, Continuation<? super Integer> continuation);
}
