/*
 * EventParam binding the name faceid_created_way to String values, with INSTANCE as the shared
 * copy.
 */
package app.ui;

public final class FaceidCreatedWayKey extends EventParam<String> {
    public static final FaceidCreatedWayKey INSTANCE = new FaceidCreatedWayKey();

    public FaceidCreatedWayKey() {
        super("faceid_created_way");
    }
}
