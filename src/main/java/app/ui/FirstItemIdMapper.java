/*
 * Maps a list of UserWithAvatar to a list holding only the first user's id. An empty input gives
 * the shared empty list.
 */
package app.ui;

import java.util.List;

public final class FirstItemIdMapper<T, R> implements ResultMapper4 {
    public static final FirstItemIdMapper INSTANCE = new FirstItemIdMapper();

    @Override
    public final Object apply(Object input) {
        List users = (List) input;
        if (users.isEmpty()) {
            return EmptyList2.INSTANCE;
        }

        UserWithAvatar firstUser = (UserWithAvatar) ListUtils17.first(users);
        Long userId = firstUser.getId();
        return ListUtils16.listOf(new Long[]{userId});
    }
}
