package app.ui;

/**
 * Single-method callback that receives an integer result code and a message.
 */
public interface ChatNoticeCallback {
    void onResult(int code, String message);
}
