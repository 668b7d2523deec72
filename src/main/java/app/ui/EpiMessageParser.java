/*
 * Parses a JSON string into an EnigmaEPIMessage with the shared Gson instance. On any failure it
 * calls onCleared on the callback, if one was given, and returns a new empty message instead of
 * throwing.
 */
package app.ui;

import alrelin.api.privilege.enigma.EnigmaEPIMessage;

public final class EpiMessageParser implements ValueParser2 {
    public final StrategyCallback3 callback;

    public EpiMessageParser(StrategyCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public Object parse(String raw) {
        EnigmaEPIMessage epiMessage = new EnigmaEPIMessage();
        try {
            return (EnigmaEPIMessage) OutreachGsonHolder.gson.fromJson(raw, EnigmaEPIMessage.class);
        } catch (Throwable e) {
            if (this.callback != null) {
                e.toString();
                this.callback.onCleared();
            }
            return epiMessage;
        }
    }
}
