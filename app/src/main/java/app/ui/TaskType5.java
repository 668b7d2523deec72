/*
 * Enumerates ten task categories, with UNKNOWN as the last constant.
 */
package app.ui;

/** TaskType5: Task type classification. */
public enum TaskType5 {
    UI,
    UI_DATA,
    BG_DATA,
    MONITORING,
    PERF_OPT,
    STABILITY_OPT,
    SERVICE,
    CLEANUP,
    PRELOADER,
    UNKNOWN;

    private TaskType5() {
    }
}
