/*
 * Supplies functions and variables to evaluated expressions through the FunctionContext interface.
 * Nine built-in time and i18n functions are matched by name before the caller's map is consulted.
 * Each built-in is created on first request and cached in its own field, so later lookups return
 * the same object. Names that are not built in are looked up in the function map given at
 * construction. Variables are read straight from the variable map.
 */
package app.ui;

import java.util.Map;

public final class FunctionRegistry2 implements FunctionContext {
    /**
     * Caller-supplied functions. This may be null, in which case only the built-ins resolve.
     */
    public final Map<String, TrackedFunction> functions;
    /**
     * Variable lookup source. getVariable dereferences it without a check, so it must be non-null
     * before any variable is read.
     */
    public final Map<Object, Object> variables;
    public static final int NONE = 0;
    /**
     * This field and the eight below start null and are filled by getFunction. They belong to each
     * registry instance, so separate registries build their own functions.
     */
    public CurrentTimeFunction2 currentTimeFunction;

    public RemainingTimeFunction remainingTimeFunction;

    public DaysUntilFunction daysUntil;

    public HoursUntilFunction hoursUntil;

    public HoursWithoutDayUntilFunction hoursWithoutDayUntil;

    public MinutesUntilFunction minutesUntil;

    public SecondsUntilFunction secondsUntil;

    public MillisecondsUntilFunction millisecondsUntil;

    public I18nFunction i18n;

    /**
     * Keeps the given maps themselves rather than copies, so later changes to them are visible to
     * lookups. The unchecked casts only widen the generic types for storage.
     */
    public FunctionRegistry2(Map<String, ? extends TrackedFunction> functions, Map<Object, ?> variables) {
        this.functions = (Map<String, TrackedFunction>) functions;
        this.variables = (Map<Object, Object>) variables;
    }

    // Built-in functions are created lazily; other names are looked up in the supplied map
    @Override
    public final TrackedFunction getFunction(String str) {
        // str must be non-null, because a string switch on null throws NullPointerException.
        // Built-in names are checked first, so an entry named "curTime" in the supplied map is
        // never returned.
        TrackedFunction trackedFunction;
        switch (str) {
            case "hoursWithoutDayUntil":
                // On the first call the field is null, so a new instance is stored and returned;
                // on the second call the stored one comes back. Every case below follows this same
                // pattern.
                trackedFunction = this.hoursWithoutDayUntil;
                if (trackedFunction == null) {
                    HoursWithoutDayUntilFunction hoursWithoutDayUntilFunction = new HoursWithoutDayUntilFunction();
                    this.hoursWithoutDayUntil = hoursWithoutDayUntilFunction;
                    return hoursWithoutDayUntilFunction;
                }
                return trackedFunction;
            case "__i18n":
                trackedFunction = this.i18n;
                if (trackedFunction == null) {
                    I18nFunction i18nFunction = new I18nFunction();
                    this.i18n = i18nFunction;
                    return i18nFunction;
                }
                return trackedFunction;
            case "minutesUntil":
                trackedFunction = this.minutesUntil;
                if (trackedFunction == null) {
                    MinutesUntilFunction minutesUntil = new MinutesUntilFunction();
                    this.minutesUntil = minutesUntil;
                    return minutesUntil;
                }
                return trackedFunction;
            case "millisecondsUntil":
                trackedFunction = this.millisecondsUntil;
                if (trackedFunction == null) {
                    MillisecondsUntilFunction millisecondsUntilFunction = new MillisecondsUntilFunction();
                    this.millisecondsUntil = millisecondsUntilFunction;
                    return millisecondsUntilFunction;
                }
                return trackedFunction;
            case "secondsUntil":
                trackedFunction = this.secondsUntil;
                if (trackedFunction == null) {
                    SecondsUntilFunction secondsUntilFunction = new SecondsUntilFunction();
                    this.secondsUntil = secondsUntilFunction;
                    return secondsUntilFunction;
                }
                return trackedFunction;
            case "daysUntil":
                trackedFunction = this.daysUntil;
                if (trackedFunction == null) {
                    DaysUntilFunction daysUntilFunction = new DaysUntilFunction();
                    this.daysUntil = daysUntilFunction;
                    return daysUntilFunction;
                }
                return trackedFunction;
            case "remainingTime": {
                trackedFunction = this.remainingTimeFunction;
                if (trackedFunction == null) {
                    RemainingTimeFunction remainingTimeFunction = new RemainingTimeFunction();
                    this.remainingTimeFunction = remainingTimeFunction;
                    return remainingTimeFunction;
                }
                return trackedFunction;
            }
            case "curTime": {
                trackedFunction = this.currentTimeFunction;
                if (trackedFunction == null) {
                    CurrentTimeFunction2 currentTimeFunction2 = new CurrentTimeFunction2();
                    this.currentTimeFunction = currentTimeFunction2;
                    return currentTimeFunction2;
                }
                return trackedFunction;
            }
            case "hoursUntil":
                trackedFunction = this.hoursUntil;
                if (trackedFunction == null) {
                    HoursUntilFunction hoursUntil = new HoursUntilFunction();
                    this.hoursUntil = hoursUntil;
                    return hoursUntil;
                }
                return trackedFunction;
        }
        // Reached only for names not matched above. A null map yields null instead of throwing,
        // and so does a name missing from the map.
        Map<String, TrackedFunction> map = this.functions;
        return map == null ? null : map.get(str);
    }

    /**
     * Returns null for an unknown key, as Map.get does. The key is passed through unchanged, for
     * example "myna_server_time" as requested by the time functions.
     */
    @Override
    public final Object getVariable(Object obj) {
        return this.variables.get(obj);
    }
}
