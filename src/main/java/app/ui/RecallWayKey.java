/*
 * EventParam binding the name recall_way to RecallWay values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class RecallWayKey extends EventParam<RecallWay> {
    public static final RecallWayKey INSTANCE = new RecallWayKey();

    public RecallWayKey() {
        super("recall_way");
    }
}
