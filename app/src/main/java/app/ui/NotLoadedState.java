/*
 * ContactsState with an empty contacts list whose instances all compare equal, share one fixed
 * hash and print as NotLoaded.
 */
package app.ui;
import kotlin.collections.EmptyList;

public final class NotLoadedState extends ContactsState {
    public static final NotLoadedState INSTANCE = new NotLoadedState();

    public NotLoadedState() {
        super(EmptyList.INSTANCE);
    }

    public boolean equals(Object other) { return this == other || other instanceof NotLoadedState; }
    public int hashCode() { return -1063818380; }
    public String toString() { return "NotLoaded"; }
}
