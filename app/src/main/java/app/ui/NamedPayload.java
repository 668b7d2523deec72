/*
 * Named pair of a string and a SideBarComponent2; the no-arg and int constructors both end as
 * ("init", null), and the int is ignored.
 */
package app.ui;

public final class NamedPayload {
    public final String name;
    public final SideBarComponent2 component;

    public NamedPayload(int unused) {
        this("init", null);
    }

    public NamedPayload(String name, SideBarComponent2 saveRecord) {
        this.name = name;
        this.component = saveRecord;
    }

    public NamedPayload() {
        this(0);
    }
}
