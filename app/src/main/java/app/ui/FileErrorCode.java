/*
 * Enumerates file-operation errors, each pairing a numeric code with a readable message that
 * callers read through getCode and getMsg. Codes fall into blocks by prefix: 13000xx to 13003xx
 * hold general file, descriptor, storage and sdcard failures, 1301xxx holds argument, directory,
 * range, unzip and temp-file errors, and 1302xxx holds descriptor-limit, flag and array-buffer
 * errors.
 */
package app.ui;

public enum FileErrorCode {
    /**
     * Codes are unique and strictly increase in declaration order, so sorting by code gives the
     * same order as sorting by ordinal.
     */
    OPERATION_NOT_PERMITTED(1300001, "operation not permitted"),
    NO_SUCH_FILE(1300002, "no such file or directory"),
    IO_ERROR(1300005, "Input/output error"),
    BAD_FD(1300009, "bad file descriptor"),
    PERMISSION_DENIED(1300013, "permission denied"),
    PATH_PERMISSION_DENIED(1300014, "Path permission denied"),
    NOT_DIR(1300020, "not a directory"),
    IS_DIR(1300021, "Is a directory"),
    INVALID_ARG(1300022, "Invalid argument"),
    NAME_TOO_LONG(1300036, "File name too long"),
    DIR_NOT_EMPTY(1300066, "directory not empty"),
    SYSTEM_ERROR(1300201, "system error"),
    STORAGE_EXCEEDED(1300202, "the maximum size of the file storage limit is exceeded"),
    BASE64_ERROR(1300203, "base64 encode error"),
    SDCARD_NOT_MOUNTED(1300300, "sdcard not mounted"),
    OPEN_WITH_WRONG_TYPE(1300301, "unable to open as fileType"),
    USER_PATH_PERMISSION_DENIED(1301000, "permission denied, cannot access file path"),
    DATA_EMPTY(1301002, "data to write is empty"),
    ILLEGAL_OP_ON_DIR(1301003, "illegal operation on a directory"),
    ILLEGAL_OP_ON_PKG_DIR(1301004, "illegal operation on a package directory"),
    ALREADY_EXISTS(1301005, "file already exists"),
    LENGTH_OUT_OF_RANGE(1301006, "value of length is out of range"),
    OFFSET_OUT_OF_RANGE(1301007, "value of offset is out of range"),
    POSITION_OUT_OF_RANGE(1301009, "value of position is out of range"),
    STORE_DIR_EMPTY(1301100, "store directory is empty"),
    UNZIP_OPEN_FAIL(1301102, "unzip open file fail"),
    UNZIP_ENTRY_FAIL(1301103, "unzip entry fail"),
    UNZIP_FAIL(1301104, "unzip fail"),
    BROTLI_DECOMPRESS_FAIL(1301111, "brotli decompress fail"),
    TEMP_FILE_NOT_EXIST(1301112, "tempFilePath file not exist"),
    FD_PATH_PERMISSION_DENIED(1302001, "fail permission denied"),
    FD_LIMIT_EXCEEDED(1302002, "exceed max concurrent fd limit"),
    INVALID_FLAG(1302003, "invalid flag"),
    FLAG_PERMISSION_DENIED(1302004, "permission denied when open using flag"),
    ARRAYBUFFER_NOT_EXIST(1302005, "array buffer does not exist"),
    ARRAYBUFFER_READONLY(1302100, "array buffer is readonly");

    /**
     * Public and final, so reading the field directly and calling getCode give the same value.
     */
    public final int code;
    public final String msg;

    private FileErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    /**
     * Single companion instance, created once when the enum class initializes.
     */
    public static final FileErrorCodeCompanion Companion = new FileErrorCodeCompanion();
}
