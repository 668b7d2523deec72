/*
 * Mutable message keyed by a string, with a fixed empty list of incompatible keys and a bracketed
 * text form.
 */
package app.ui;

import kotlin.collections.EmptyList;

public final class SyncMessage {
    
    /**
     * Stays null until assigned; toString then prints key=null.
     */
    public String key;
    
    /**
     * Always the shared EmptyList instance; it cannot be reassigned.
     */
    public final EmptyList incompatibleKeys = EmptyList.INSTANCE;
    
    @Override
    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SyncMessage");
        newBuilder.append('[');
        newBuilder.append("key=");
        newBuilder.append(this.key);
        newBuilder.append(", isRepeatable=");
        // The repeatable flag is a literal false, not a field, so every instance reports
        // isRepeatable=false.
        newBuilder.append(false);
        newBuilder.append(", ");
        newBuilder.append("incompatibleKeys=");
        newBuilder.append(this.incompatibleKeys);
        newBuilder.append(']');
        return StringBuilderUtils.build(newBuilder);
    }
}
