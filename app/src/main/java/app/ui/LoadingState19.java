/*
 * ContactsState with an empty contacts list; every LoadingState19 instance equals every other,
 * hashes to one fixed constant and prints as Loading.
 */
package app.ui;
import kotlin.collections.EmptyList;

public final class LoadingState19 extends ContactsState {
    public static final LoadingState19 INSTANCE = new LoadingState19();

    public LoadingState19() {
        super(EmptyList.INSTANCE);
    }

    public boolean equals(Object other) { return this == other || other instanceof LoadingState19; }
    public int hashCode() { return -1337086216; }
    public String toString() { return "Loading"; }
}
