/*
 * Immutable value that holds one bomb type number, and derives its equality, hash and text from
 * that one field.
 */
package app.ui;

public final class BombMessage {
    public final int bombType;

    public BombMessage(int n) {
        this.bombType = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BombMessage)) {
            return false;
        }
        object = (BombMessage)object;
        return this.bombType == ((BombMessage)object).bombType;
    }

    @Override
    public final int hashCode() {
        // Returning the number itself keeps equal messages on equal hashes; two messages of type 3
        // both hash to 3.
        return this.bombType;
    }

    @Override
    public final String toString() {
        return "BombMessage(bombType=" + this.bombType + ')';
    }
}
