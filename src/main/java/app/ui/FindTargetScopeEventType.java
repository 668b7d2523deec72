/*
 * Singleton report context over plain BaseParams2 whose event name is always FindTargetScopeEvent.
 */
package app.ui;

public final class FindTargetScopeEventType
        extends ReportContext2<BaseParams2> {
    public static final FindTargetScopeEventType INSTANCE =
            new FindTargetScopeEventType();

    @Override
    public final String getEventName() {
        return "FindTargetScopeEvent";
    }
}
