/*
 * Reads a live event description into LiveEventInfo: ids, title and description, payment and
 * registration details, timing, subscription counts, periodic show data and wallet packages.
 * Scalars are read in place. The user list goes through ListAdapter, the wallet dictionary through
 * MapAdapter, and single packages and the paid preview through their static adapters, all on the
 * same reader. There is no static read, so the object is produced only by parse, which returns it
 * as Object.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.LiveEventInfo;

import java.io.IOException;

final public class LiveEventInfoParser implements JsonTypeAdapter {
    /**
     * Returns null at a JSON null. Otherwise it reads one object and leaves the reader just past
     * its closing brace.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        LiveEventInfo result = new LiveEventInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null name is mapped to an empty string, so the switch cannot throw and the value
            // goes to skipValue.
            switch (name != null ? name : "") {
                case "event_user_info":
                    if (reader.peek() != JsonToken.NULL) {
                        // Each event_user_info occurrence gets a new EventUserInfoAdapter, which
                        // ListAdapter applies to every element of the array.
                        result.eventUserInfo = ListAdapter.read(reader, new EventUserInfoAdapter());
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "event_id":
                    if (reader.peek() != JsonToken.NULL) {
                        // Ids, times, durations and counts use nextLong. A value such as
                        // 9000000000 exceeds the int maximum of 2147483647 and would make nextInt
                        // throw NumberFormatException.
                        result.eventId = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "title":
                    if (reader.peek() != JsonToken.NULL) {
                        result.title = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "description":
                    if (reader.peek() != JsonToken.NULL) {
                        result.description = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "is_paid_event":
                    if (reader.peek() != JsonToken.NULL) {
                        // nextBoolean accepts only true or false tokens; any other token throws
                        // IllegalStateException.
                        result.isPaidEvent = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "register_type":
                    if (reader.peek() != JsonToken.NULL) {
                        result.registerType = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "start_time":
                    if (reader.peek() != JsonToken.NULL) {
                        result.startTime = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "duration":
                    if (reader.peek() != JsonToken.NULL) {
                        result.duration = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "has_subscribed":
                    if (reader.peek() != JsonToken.NULL) {
                        result.subscribed = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "subscribed_count":
                    if (reader.peek() != JsonToken.NULL) {
                        result.subscribedCount = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "periodic_shows":
                    if (reader.peek() != JsonToken.NULL) {
                        // periodic_shows and periodic_settings are kept as raw strings and must be
                        // string or number tokens, since nextString throws IllegalStateException
                        // on an object or array.
                        result.periodicShows = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "periodic_settings":
                    if (reader.peek() != JsonToken.NULL) {
                        result.periodicSettings = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "wallet_package":
                    if (reader.peek() != JsonToken.NULL) {
                        // wallet_package reads one package through the static read.
                        // wallet_pkg_dict below instead passes a new adapter instance to
                        // MapAdapter for the map values.
                        result.walletPackage = WalletPackageAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "wallet_pkg_dict":
                    if (reader.peek() != JsonToken.NULL) {
                        // Map keys are read with StringAdapter.NULLABLE_STRING and values with the
                        // WalletPackageAdapter instance, so each entry's value is a full package.
                        result.walletPkgDict = MapAdapter.read(reader, StringAdapter.NULLABLE_STRING, new WalletPackageAdapter());
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "ticket_amount":
                    if (reader.peek() != JsonToken.NULL) {
                        result.ticketAmount = reader.nextLong();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "pay_method":
                    if (reader.peek() != JsonToken.NULL) {
                        // pay_method is stored as the raw int, with no check against a known set
                        // of values.
                        result.payMethod = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "paid_event_preview":
                    if (reader.peek() != JsonToken.NULL) {
                        result.paidEventPreview = PaidEventPreviewAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped with their entire value, keeping the reader on key
                    // boundaries.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so an enclosing reader continues correctly.
        reader.endObject();
        return result;
    }
}
