/*
 * Keeps non-null users whose id equals the captured room id; a null user fails the test instead of
 * throwing.
 */
package app.ui;

public final class RoomIdPredicate implements Predicate2 {

    public final long roomId;

    public RoomIdPredicate(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public final boolean test(Object object) {
        long targetId = roomId;
        CurrentUser2 author = (CurrentUser2) object;
        return author != null && author.getId() == targetId;
    }
}
