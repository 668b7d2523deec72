/*
 * Singleton report context for CreateVScopeInstanceEventParams whose event name is always the
 * fixed string CreateVScopeInstanceEvent.
 */
package app.ui;

public final class CreateVScopeInstanceEventType
        extends ReportContext2<CreateVScopeInstanceEventParams> {
    public static final CreateVScopeInstanceEventType INSTANCE =
            new CreateVScopeInstanceEventType();

    @Override
    public final String getEventName() {
        return "CreateVScopeInstanceEvent";
    }
}
