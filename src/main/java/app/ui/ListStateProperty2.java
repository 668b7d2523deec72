/*
 * Kotlin-style property reference reading the listState field of FeedConfig2, shared as one static
 * INSTANCE.
 */
package app.ui;

public final class ListStateProperty2 extends PropertyReference {

    public static final ListStateProperty2 INSTANCE = new ListStateProperty2();

    public ListStateProperty2() {
        super(FeedConfig2.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FeedConfig2) receiver).listState;
    }
}
