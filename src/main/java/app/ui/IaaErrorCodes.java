/*
 * Holds the fixed error entries for the ad bridge as ErrorInfo13 values. Each is built from a
 * code, a message, a third integer-or-null argument, two optional strings, and then a category,
 * platform and network type. Every entry shares category IAA. IaaEventReporter turns an entry's
 * code, sub-code, category, platform and network type into metric fields, and
 * AdSelectResultCallback sends TT4B_INTERNAL_ERROR's code and message in an error event.
 */
package app.ui;

public final class IaaErrorCodes {
    /**
     * SUCCESS and SUCCESS_ALT are built from identical arguments, so they differ only as objects.
     * SUCCESS_TT4B changes only the platform.
     */
    public static final ErrorInfo13 SUCCESS = new ErrorInfo13(
            0, "", null, null, null,
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 SUCCESS_ALT = new ErrorInfo13(
            0, "", null, null, null,
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 SUCCESS_TT4B = new ErrorInfo13(
            0, "", null, null, null,
            ErrorCategory.IAA, AdPlatform.TT4B, AdNetworkType.MOBILE);

    /**
     * This is the only entry with code 30001. Its platform is USER, the same as the
     * frequency-limit and video-active entries.
     */
    public static final ErrorInfo13 USER_CLOSED_AD = new ErrorInfo13(
            30001, "[User] User closed the ad within 15 seconds.", 30001, null, null,
            ErrorCategory.IAA, AdPlatform.USER, AdNetworkType.MOBILE);

    /**
     * AD_PLACEMENT_ID_EMPTY and its _ALT entry share every argument, including code 11001.
     */
    public static final ErrorInfo13 AD_PLACEMENT_ID_EMPTY = new ErrorInfo13(
            11001, "[Third party] The ad placement ID was empty. Please provide a non-empty ad placement ID parameter.", 11001, null, "Something went wrong. Try again later.",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 AD_PLACEMENT_ID_EMPTY_ALT = new ErrorInfo13(
            11001, "[Third party] The ad placement ID was empty. Please provide a non-empty ad placement ID parameter.", 11001, null, "Something went wrong. Try again later.",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    /**
     * Codes 11002 and 11003 describe call-order rules for the page: create the ad with an adUnitId
     * before showing it, and show each instance once.
     */
    public static final ErrorInfo13 INVALID_AD_INSTANCE_ID = new ErrorInfo13(
            11002, "[Third party] Invalid ad Instance Id. Please call createRewardedVideoAd/ JSB with the same adUnitId first.", 11002, null, "Something went wrong. Try again later.",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 AD_INSTANCE_ALREADY_SHOWN = new ErrorInfo13(
            11003, "[Third party] Ad instance can only show once. Please call this JSB with another adUnitId.", 11003, null, "Something went wrong. Try again later.",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    /**
     * The two frequency-limit entries share a message but carry different codes, 11004 and 11005,
     * so a report can tell them apart only by code.
     */
    public static final ErrorInfo13 INTERSTITIAL_FREQUENCY_LIMIT = new ErrorInfo13(
            11004, "[Third party] Interstitial ad frequency limits reached. Please wait and show it later.", 11004, null, null,
            ErrorCategory.IAA, AdPlatform.USER, AdNetworkType.MOBILE);

    public static final ErrorInfo13 INTERSTITIAL_FREQUENCY_LIMIT_ALT = new ErrorInfo13(
            11005, "[Third party] Interstitial ad frequency limits reached. Please wait and show it later.", 11005, null, null,
            ErrorCategory.IAA, AdPlatform.USER, AdNetworkType.MOBILE);

    /**
     * Code 11006 covers a show call made while an ad video is still playing.
     */
    public static final ErrorInfo13 VIDEO_ALREADY_ACTIVE = new ErrorInfo13(
            11006, "[Third party] Ads video is currently active. Do not call this JSB multiple times simultaneously.", 11006, null, null,
            ErrorCategory.IAA, AdPlatform.USER, AdNetworkType.MOBILE);

    /**
     * Here the code 20000 differs from the third argument 20001. The _ALT entry keeps 20001 but
     * has code 0 and network type SERVER, so IaaEventReporter reports its error code as "0".
     */
    public static final ErrorInfo13 NETWORK_ERROR_RIT_VALIDATE = new ErrorInfo13(
            20000, "[Server] Minis/adplacement/validate - request failed due to a network issue. Please check your network and try again.", 20001, "network error, check rit failed", "Please check your network settings and try again",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 NETWORK_ERROR_RIT_VALIDATE_ALT = new ErrorInfo13(
            0, "[Server] Minis/adplacement/validate - request failed due to a network issue. Please check your network and try again.", 20001, null, "Please check your network settings and try again",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.SERVER);

    /**
     * From here on, entries share code 50000 and differ in the third argument: 50001 client key,
     * 50002 activity, 50003 empty rit, 50005 empty ad manager, 50006 API call and 50007 PRO
     * client. No entry uses 50004.
     */
    public static final ErrorInfo13 INVALID_CLIENT_KEY = new ErrorInfo13(
            50000, "[Third party] The client key is invalid. Please check the client key.", 50001, "[Third party] The client key is invalid. Please check the client key.", "Something went wrong. Try again later.",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 INVALID_ACTIVITY_INSTANCE = new ErrorInfo13(
            50000, "[Third party] The ad activity instance is invalid.", 50002, "[Third party] The ad activity instance is invalid.", "Something went wrong. Try again later.",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 EMPTY_RIT = new ErrorInfo13(
            50000, "[Server] Minis/adplacement/validate - request failed with an empty rit. Please check your network and try again, or contact support.", 50003, "[Server] Minis/adplacement/validate - request failed with an empty rit. Please check your network and try again, or contact support.", null,
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    public static final ErrorInfo13 EMPTY_AD_MANAGER = new ErrorInfo13(
            50000, "[TT4B] Empty ad manager. Please contact support.", 50005, "[TT4B] Empty ad manager. Please contact support.", null,
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);

    /**
     * This is the only 50000 entry with network type SERVER. All the others are MOBILE.
     */
    public static final ErrorInfo13 API_CALL_FAILED = new ErrorInfo13(
            50000, "[Server] Fail to call API. Please check your network settings and contact support.", 50006, "[Server] Fail to call API. Please check your network settings and contact support.", "Please check your network settings and try again",
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.SERVER);

    /**
     * This is the only 50000 entry whose third argument is null and whose platform is TT4B.
     */
    public static final ErrorInfo13 TT4B_INTERNAL_ERROR = new ErrorInfo13(
            50000, "[TT4B] Internal error.", null, "[TT4B] Internal error.", null,
            ErrorCategory.IAA, AdPlatform.TT4B, AdNetworkType.MOBILE);

    public static final ErrorInfo13 PRO_CLIENT_NOT_SUPPORTED = new ErrorInfo13(
            50000, "[Client] PRO client is not supported. Please contact support.", 50007, "[Client] PRO client is not supported. Please contact support.", null,
            ErrorCategory.IAA, AdPlatform.TTOP, AdNetworkType.MOBILE);
}
