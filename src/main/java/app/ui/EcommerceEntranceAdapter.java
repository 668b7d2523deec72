/*
 * Builds an EcommerceEntrance from a JSON object by streaming through its properties and filling
 * the matching public fields. The two nested info objects are handed to ShopEntranceInfoAdapter
 * and ShowcaseEntranceInfoAdapter. Every known key is checked for a JSON null first, and a null is
 * consumed without touching the field. Unknown keys are skipped so that extra properties do not
 * break parsing.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.message.proto.EcommerceEntrance;

import java.io.IOException;

/**
 * Implements the raw JsonTypeAdapter, so parse returns Object and callers must cast the result.
 */
public final class EcommerceEntranceAdapter implements JsonTypeAdapter {

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return readEcommerceEntrance(jsonReader);
    }

    /**
     * Returns null for a JSON null; otherwise the reader must be on an object. If a key repeats,
     * the later non-null value overwrites the earlier one.
     */
    public static EcommerceEntrance readEcommerceEntrance(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        EcommerceEntrance ecommerceEntrance = new EcommerceEntrance();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // A null name falls to skipValue, which consumes the property's value so the loop
            // stays aligned.
            if (nextName != null) {
                switch (nextName) {
                    case "shop_entrance_info":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            ecommerceEntrance.shopEntranceInfo = ShopEntranceInfoAdapter.readShopEntranceInfo(reader);
                            break;
                        }
                    case "entrance_type":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            // nextInt also accepts a numeric string such as "3", but throws if the
                            // value is not an int, for example 2.5 or a value beyond int range.
                            ecommerceEntrance.entranceType = reader.nextInt();
                            break;
                        }
                    case "showcase_entrance_info":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            ecommerceEntrance.showcaseEntranceInfo = ShowcaseEntranceInfoAdapter.readShowcaseEntranceInfo(reader);
                            break;
                        }
                    case "schema":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            ecommerceEntrance.schema = reader.nextString();
                            break;
                        }
                    case "view_version":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            ecommerceEntrance.viewVersion = reader.nextInt();
                            break;
                        }
                    case "creator_type":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        } else {
                            ecommerceEntrance.creatorType = reader.nextInt();
                            break;
                        }
                    // skipValue discards a whole nested object or array, not just one token.
                    default:
                        reader.skipValue();
                        break;
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return ecommerceEntrance;
    }
}
