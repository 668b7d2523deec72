/*
 * ResultState3 that carries one int value and is compared, hashed and printed by that value alone.
 */
package app.ui;

public final class LoadingState3<T> implements ResultState3<T> {
    public final int value;

    public LoadingState3(int value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The raw instanceof ignores T, so LoadingState3<String>(5) equals
        // LoadingState3<Integer>(5), and both hash to 5.
        if (!(obj instanceof LoadingState3)) {
            return false;
        }
        return this.value == ((LoadingState3) obj).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Loading(value=" + this.value + ')';
    }
}
