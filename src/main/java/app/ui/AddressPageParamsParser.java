/*
 * Turns an Intent's extras into AddressPageStarter.AddressMapDetailEnterParams for the map detail
 * page. Numeric extras arrive as strings and become Integer through
 * NumberParsingJvm.parseIntOrNull. Address extras may be an Address object or a JSON string
 * decoded with Gson. Every read is guarded, so a missing or unreadable extra leaves its field null
 * instead of failing the parse.
 */
package app.ui;

import android.content.Intent;
import android.os.BaseBundle;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

import java.lang.reflect.Type;

public final class AddressPageParamsParser {
    /**
     * Extra keys read by parseMapDetailParams. Code that fills the Intent must use the same
     * strings.
     */
    public static final String EXTRA_SCENE = "scene";
    public static final String EXTRA_PAGE_TYPE = "page_type";
    public static final String EXTRA_ADDRESS = "shipping_address";
    public static final String EXTRA_TRACK_PARAMS = "trackParams";
    public static final String EXTRA_PREVIOUS_PAGE = "previous_page";
    public static final String EXTRA_ENTER_FROM = "enter_from";
    public static final String EXTRA_AUTOCOMPLETED_ADDRESS_ID = "auto_complete_address_id";
    public static final String EXTRA_PLACE_TYPE = "place_type";

    public static final String EXTRA_CAND_ADDRESS = "candidate_address";
    public static final String EXTRA_IS_FULL_PAGE = "is_full_page";

    /**
     * Any exception is turned into null, matching an absent key, including the
     * NullPointerException from a null intent. A value stored under the key with a non-String type
     * also reads as null.
     */
    public static String getStringExtra(Intent intent, String key) {
        try {
            return intent.getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null only for a null intent; otherwise it returns a params object whose fields may
     * each still be null.
     */
    public static AddressPageStarter.AddressMapDetailEnterParams parseMapDetailParams(Intent intent) {
        AddressPageStarter.AddressMapDetailEnterParams result = null;
        if (intent != null) {
            String sceneStr = getStringExtra(intent, EXTRA_SCENE);
            // A missing scene extra skips parsing and leaves scene null; otherwise parseIntOrNull
            // decides the value.
            Integer scene = (sceneStr != null) ? NumberParsingJvm.parseIntOrNull(sceneStr) : null;

            String pageTypeStr = getStringExtra(intent, EXTRA_PAGE_TYPE);
            Integer pageType = (pageTypeStr != null) ? NumberParsingJvm.parseIntOrNull(pageTypeStr) : null;

            // Parse Address object
            BaseBundle bundle = null;
            // Any exception from getExtras leaves bundle null, so the address stays null.
            try {
                bundle = intent.getExtras();
            } catch (Exception ignored) {}

            Address address = null;
            if (bundle != null) {
                Object value = null;
                try {
                    value = bundle.get(EXTRA_ADDRESS);
                } catch (Exception | OutOfMemoryError ignored) {}
                if (value != null) {
                    // An Address stored directly is used as it is; any other value type falls
                    // through to the JSON path.
                    address = (value instanceof Address) ? (Address) value : null;
                    if (address == null) {
                        // For a value that is neither an Address nor a String, json is null here
                        // and the result depends on GsonProtectorUtils.fromJson.
                        String json = (value instanceof String) ? (String) value : null;
                        try {
                            Gson gson = JsonMapUtils6.getGson();
                            EcInitConfig config = ServiceLocator9.getConfig();

                            Type type;
                            // With a config whose kotlinTypeOfEnable is set, the type comes from
                            // ReflectionTypes.typeOf. With no config or the flag off, it comes
                            // from ShippingAddressTypeToken.
                            if (config != null && config.kotlinTypeOfEnable) {
                                type = TypeUtils.toJavaType(ReflectionTypes.typeOf(Address.class));
                            } else {
                                type = new ShippingAddressTypeToken().getType();
                            }

                            Object obj = GsonProtectorUtils.fromJson(gson, json, type);
                            // A result that is not an Address, including null, leaves address
                            // null.
                            address = (obj instanceof Address) ? (Address) obj : null;
                        } catch (s ignored) {}
                    }
                }
            }

            // These four strings are passed on unchanged, and each is null when absent or
            // unreadable.
            String trackParams = getStringExtra(intent, EXTRA_TRACK_PARAMS);
            String previousPage = getStringExtra(intent, EXTRA_PREVIOUS_PAGE);
            String enterFrom = getStringExtra(intent, EXTRA_ENTER_FROM);
            String autoCompletedAddressId = getStringExtra(intent, EXTRA_AUTOCOMPLETED_ADDRESS_ID);

            String placeTypeStr = getStringExtra(intent, EXTRA_PLACE_TYPE);
            // place_type follows the same string-to-Integer rule as scene and pageType.
            Integer placeType = (placeTypeStr != null) ? NumberParsingJvm.parseIntOrNull(placeTypeStr) : null;

            // Parse Candidate Address object
            Address candAddress = null;
            // The extras are fetched again and candidate_address goes through the same steps as
            // shipping_address. The only difference is CandidateAddressTypeToken on the
            // non-reflection path.
            BaseBundle b = null;
            try {
                b = intent.getExtras();
            } catch (Exception ignored) {}
            if (b != null) {
                Object value = null;
                try {
                    value = b.get(EXTRA_CAND_ADDRESS);
                } catch (Exception | OutOfMemoryError ignored) {}
                if (value != null) {
                    candAddress = (value instanceof Address) ? (Address) value : null;
                    if (candAddress == null) {
                        String json = (value instanceof String) ? (String) value : null;
                        try {
                            Gson gson = JsonMapUtils6.getGson();
                            EcInitConfig config = ServiceLocator9.getConfig();

                            Type type;
                            if (config != null && config.kotlinTypeOfEnable) {
                                type = TypeUtils.toJavaType(ReflectionTypes.typeOf(Address.class));
                            } else {
                                type = new CandidateAddressTypeToken().getType();
                            }

                            Object obj = GsonProtectorUtils.fromJson(gson, json, type);
                            candAddress = (obj instanceof Address) ? (Address) obj : null;
                        } catch (s ignored) {}
                    }
                }
            }

            String isFullPageStr = getStringExtra(intent, EXTRA_IS_FULL_PAGE);
            // is_full_page is read with getStringExtra, so an extra stored as a boolean or int
            // reads as null here and isFullPage stays null.
            Integer isFullPage = (isFullPageStr != null) ? NumberParsingJvm.parseIntOrNull(isFullPageStr) : null;

            // Constructor arguments this parser does not fill are null, and 11776 is passed
            // through as given.
            result = new AddressPageStarter.AddressMapDetailEnterParams(
                    scene,
                    pageType,
                    address,
                    trackParams,
                    previousPage,
                    enterFrom,
                    autoCompletedAddressId,
                    placeType,
                    candAddress,
                    null,
                    null,
                    isFullPage,
                    null,
                    11776
            );
        }
        return result;
    }
}
