/*
 * Loggable card value carrying an event name and a value; whether it logs follows LogSwitch.
 */
package app.ui;

public final class LogEventConfig implements LoggableEvent {
    public final String eventName;
    public final String value;

    static {
        // Loading the class registers LogEventHandler with the current card binder, so
        // registration happens before the first instance exists.
        SearchContextAbilityKt.getCurrent().getCardBinder().register(ReflectionUtils.kotlinClass(LogEventConfig.class), new LogEventHandler());
    }

    public LogEventConfig(String eventName, String value) {
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    public final boolean isLog() {
        return LogSwitch.isEnabled();
    }
}
