package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PutEntryAction extends Lambda<Unit> implements Function1<Map<String, String>, Unit> {
    public PutEntryAction(final String key, final String value) {
        super(1);
        this.key = key;
        this.value = value;
    }

    public final String key;
    public final String value;

    @Override
    public Unit invoke(Map<String, String> map) {
        // Overwrites any existing value for key. Returns Unit so it fits Kotlin's Function1.
        map.put(key, value);
        return Unit.INSTANCE;
    }
}
