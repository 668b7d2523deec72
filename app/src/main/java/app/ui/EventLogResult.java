package app.ui;

/** What an EventLogger8 mutator answers; its callers chain nothing on it. */
public interface EventLogResult {
}
