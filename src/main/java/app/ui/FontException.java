/*
 * Font error that carries a numeric code and a message, plus shared predefined instances. The
 * predefined codes are grouped by range: 0 for success, 1xxx for download and parsing, 2xxx for
 * manager and panel lookup, 3001 for a missing file, and 4xxx for creation, registration, unknown
 * and context errors. FontExceptionFactory builds instances that carry the effect manager's own
 * code instead.
 */
package app.ui;

/**
 * 字体异常类
 */
public final class FontException extends Exception {
    /**
     * Factory object; its fromExceptionResult is static, so the method can be called without this
     * instance.
     */
    public static final FontExceptionFactory Companion = new FontExceptionFactory();
    
    /**
     * Code 0 with message "suc" lets a FontException stand for success.
     */
    public static final FontException SUC = new FontException(0, "suc");
    /**
     * Shared static instances capture their stack trace when the class is initialized, not where
     * they are later reported.
     */
    public static final FontException EFFECT_DOWNLOAD_FAILED = new FontException(1001, "effectDownloadFailed");
    public static final FontException FONT_DATA_PARSE_FAILED = new FontException(1002, "font_data_parse_failed");
    public static final FontException PARSE_FONT_STYLE_FAILED = new FontException(1003, "parseFontStyleFailed");
    public static final FontException BOARD_FONT_MANAGER_NULL = new FontException(2001, "board_font_manager_null");
    public static final FontException EFFECT_MODEL_NOT_FOUND_ON_PANEL = new FontException(2002, "effectModelNotFoundOnPanel");
    public static final FontException FONT_FILE_NOT_FOUND = new FontException(3001, "fontFileNotFound");
    public static final FontException DATA_PROVIDER_CREATION_FAILED = new FontException(4001, "dataProviderCreationFailed");
    public static final FontException CG_FONT_CREATION_FAILED = new FontException(4002, "cgFontCreationFailed");
    public static final FontException MISSING_POST_SCRIPT_NAME = new FontException(4003, "missingPostScriptName");
    public static final FontException FONT_REGISTRATION_VERIFICATION_FAILED = new FontException(4004, "fontRegistrationVerificationFailed");
    public static final FontException CORE_TEXT_REGISTRATION_FAILED = new FontException(4005, "coreTextRegistrationFailed");
    public static final FontException UNKNOWN_ERROR = new FontException(4006, "unknownError");
    public static final FontException CONTEXT_NULL = new FontException(4007, "ensureFontsLoaded context is null");
    
    /**
     * Sent as error_code by FontPerformanceReporter.
     */
    public final int errorCode;
    /**
     * Stored separately and returned by the getMessage override.
     */
    public final String message;
    
    public FontException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }
    
    /**
     * 获取错误码
     */
    public int getCode() {
        return errorCode;
    }
    
    /**
     * 获取错误消息
     */
    @Override
    public String getMessage() {
        return message;
    }
}
