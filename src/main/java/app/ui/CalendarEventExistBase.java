/*
 * Declares the isCalendarEventExist bridge method with private access through a BridgeMethodDef
 * annotation. getName and getAccess return fixed fields, and the class stays abstract for
 * subclasses to complete.
 */
package app.ui;

public abstract class CalendarEventExistBase extends BridgeMethodBase2 {

    @BridgeMethodDef(
            name = "isCalendarEventExist",
            params = "",
            results = ""
    )
    public final String methodName = "isCalendarEventExist";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return methodName;
    }
}
