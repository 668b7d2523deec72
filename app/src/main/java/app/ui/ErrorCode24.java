/*
 * Pairs each error kind with a numeric code and message text; NONE uses code zero and the message
 * Success, and the others reuse their constant names.
 */
package app.ui;

/** Shared error code enum. */
public enum ErrorCode24 {
  NONE(0, "Success"),
  INVALID_API(10001, "INVALID_API"),
  SYSTEM_CRASH(10002, "SYSTEM_CRASH"),
  INVALID_PARAMS(1300022, "INVALID_PARAMS");

  public static final ErrorCodeCompanion Companion = new ErrorCodeCompanion();

  public final int code;
  public final String msg;

  ErrorCode24(int code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public final int getCode() {
    return this.code;
  }

  public final String getMsg() {
    return this.msg;
  }
}
