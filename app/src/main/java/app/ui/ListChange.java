/*
 * Record of one list update: a kind code (1 insert, 2 remove, 3 change), a start position, an item
 * count and an optional payload.
 */
package app.ui;

public final class ListChange {
    public final int type;

    /**
     * Not final because ListChangeDispatcher shifts it while replaying later records.
     */
    public int position;

    public final int count;

    public final Object payload;

    public ListChange(int type, int position, int count, Object payload) {
        this.type = type;
        this.position = position;
        this.count = count;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        // Produces position and count joined by a dot, for example "4.2".
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(this.position);
        builder.append('.');
        builder.append(this.count);
        return StringBuilderUtils.release(builder);
    }
}
