/*
 * Builds ad log parameter keys once at class load and gathers four of them into keyArray.
 */
package app.ui;

// Ad log parameter keys
public final class LogParamKeys extends ParamHolderBase {

    // room_id, is_ci, is_image, precise_ads
    public static final ParamKey roomIdKey;
    public static final ParamKey preciseAdsKey;
    public static final ParamKey isCiKey;
    public static final ParamKey isImageKey;
    public static final EventTrigger<? extends Object, Object>[] keyArray;
    public static final LogParamKeys instance = new LogParamKeys();

    public static final ParamKey enterFromKey;
    public static final ParamKey hasAnchorKey;
    public static final ParamKey isDirectLiveKey;

    static {
        roomIdKey = AdLogKeyFactory.createKey("room_id", null);
        // precise_ads and is_ci use createKeyWithDefault, unlike every other key in this class.
        preciseAdsKey = AdLogKeyFactory.createKeyWithDefault("precise_ads", null);
        isCiKey = AdLogKeyFactory.createKeyWithDefault("is_ci", null);
        isImageKey = AdLogKeyFactory.createKey("is_image", null);

        // Array order is room_id, is_ci, precise_ads, is_image; enter_from, has_anchor and
        // is_direct_live are created afterwards and are not in the array.
        keyArray = new EventTrigger[]{
                roomIdKey,
                isCiKey,
                preciseAdsKey,
                isImageKey
        };

        enterFromKey = AdLogKeyFactory.createKey("enter_from", null);
        hasAnchorKey = AdLogKeyFactory.createKey("has_anchor", null);
        isDirectLiveKey = AdLogKeyFactory.createKey("is_direct_live", null);
    }

}
