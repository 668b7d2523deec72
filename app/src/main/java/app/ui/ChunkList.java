package app.ui;

/**
 * Three fixed slots. A slot either holds an array chunk or, when null, stands for the single value
 * at the same index in the subclass's values array.
 */
public abstract class ChunkList<T> {
    public int size;
    public final int capacity = 3;
    public final T[] chunks = ((T[]) new Object[3]);

    public abstract int getLength(T chunk);

    /**
     * copyArray must hold the sum of the chunk lengths plus one per empty slot. For example, slots
     * null, {a,b}, null give values[0], a, b, values[2].
     */
    public final void flattenInto(Object preAllocatedArray, Object copyArray) {
        int copiedDest = 0;
        int copiedSource = 0;

        // Walks the slots in order: a slot holding a chunk is copied whole, and each
        // run of slots without a chunk takes its values from the pre-allocated array.
        for (int i = 0; i < this.capacity; i++) {
            T end;
            if ((end = this.chunks[i]) != null) {
                if (copiedSource < i) {
                    System.arraycopy(preAllocatedArray, copiedSource, copyArray, copiedDest, i - copiedSource);
                    copiedDest += i - copiedSource;
                }
                int len = getLength(end);
                System.arraycopy(end, 0, copyArray, copiedDest, len);
                copiedDest += len;
                copiedSource = i + 1;
            }
        }

        // Copies the run of empty slots after the last chunk.
        if (copiedSource < this.capacity) {
            System.arraycopy(preAllocatedArray, copiedSource, copyArray, copiedDest, this.capacity - copiedSource);
        }
    }
}
