package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LogParams2 implements LogMapProvider {
    public LogParams2() {
        this("");
    }

    public LogParams2(final String name) {
        this.name = name;
        // Insertion-ordered, so log entries come out in the order they were put.
        logMap = new LinkedHashMap<>();
    }

    public final String name;
    public final Map<String, String> logMap;

    @Override
    public Map<String, String> getLogMap() {
        return logMap;
    }
}
