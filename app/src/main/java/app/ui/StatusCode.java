/*
 * Lists status outcomes for engine and model runs, each with a fixed integer code counting up from
 * zero for success.
 */
package app.ui;

public enum StatusCode {
    SUCCESS(0),
    ENGINE_IS_NULL(1),
    PARAM_IS_NULL(2),
    DOWNLOAD_MODEL_FAIL(3),
    RUN_MODEL_ERROR(4),
    ENV_NOT_READY(5),
    TARS_ID_IS_NULL(6);

    public final int value;

    StatusCode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
