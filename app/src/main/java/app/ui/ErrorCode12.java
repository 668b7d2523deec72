package app.ui;

/** The error codes that the shop pages report through {@link ErrorReporter12}. */
public enum ErrorCode12 {
    ERR10000,
    ERR10004,
    ERR10005,
    ERR10007,
    ERR10008,
    ERR10009,
    ERR108,
    ERR109,
    ERR20010,
    ERR32,
    ERR33,
    ERR42,
    ERR54,
    ERR57,
    ERR62,
    ERR63,
    ERR66,
    ERR67,
    ERR72,
    ERR85,
    ERR86,
    ERR91,
    ERR98,
    ERR_JSON_EXP_ERROR,
    ERR_OSP_RELOAD_PAGE_CHANGEINFO_TOJSON,
    ERR_PDP_JSB_OPEN_SHEET_PARSE_ERROR,
    ERR_PDP_JSON_PARSE,
    ERR_PDP_US_COTAINER_USE_SEA_CODE,
    UNKNOWN_ERR
}
