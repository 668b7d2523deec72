/*
 * Tracks one recognition session's timing and error state: the four millisecond timestamps start
 * at -1 to mean not yet recorded, status starts at 0, and the error fields start as success with
 * sub-code -1 and an empty message.
 */
package app.ui;

public final class AsrSessionInfo {
    public long endMillis;
    public long firstResultMillis;
    public long lastResultMillis;
    public long startMillis;
    public int status;
    public AsrErrorCode errorCode = AsrErrorCode.ASR_SUCCESS;
    public int errorSubCode = -1;
    public String errorMessage = "";

    public AsrSessionInfo() {
        long j = -1;
        this.startMillis = j;
        this.endMillis = j;
        this.firstResultMillis = j;
        this.lastResultMillis = j;
        this.status = 0;
    }
}
