/*
 * Event kinds, each with a fixed integer code used as event_type in the base event JSON.
 */
package app.ui;

public enum EventType13 {
    UpdateVideoParameters(0),
    EffectEnableSwitch(1),
    SimulcastUpdateLayoutConfig(2);
    
    public final int code;

    public int value() {
        return this.code;
    }

    /**
     * Linear search over the three values; an unmatched id such as 3 returns null, which callers
     * must check.
     */
    public static EventType13 fromId(int id) {
        for (EventType13 evtType : values()) {
            if (evtType.value() == id) {
                return evtType;
            }
        }
        return null;
    }

    private EventType13(int code) {
        this.code = code;
    }
}
