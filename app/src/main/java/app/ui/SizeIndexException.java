/*
 * IndexOutOfBoundsException subtype taking either a ready message or an index and size; index 5
 * with size 3 gives "Index 5 requested, with a size of 3".
 */
package app.ui;

public final class SizeIndexException extends IndexOutOfBoundsException {
    public SizeIndexException(String message) {
        super(message);
    }

    public SizeIndexException(int index, int size) {
        super(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("Index ").append(index).append(" requested, with a size of ").append(size)));
    }
}
