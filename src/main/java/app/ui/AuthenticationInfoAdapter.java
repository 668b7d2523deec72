/*
 * Reads an AuthenticationInfo from a JsonReader and returns null for a JSON null. Four keys are
 * read: two strings, a boolean, and a nested badge via BackgroundInfoParser; any other key is
 * skipped. The parse method forwards to the static reader.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.AuthenticationInfo;

import java.io.IOException;

public final class AuthenticationInfoAdapter implements JsonTypeAdapter {

    public static AuthenticationInfo readAuthenticationInfo(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        AuthenticationInfo authenticationInfo = new AuthenticationInfo();
        reader.beginObject();

        while (reader.hasNext()) {

            String name = reader.nextName();
            // A char cannot hold -1, so 65535 serves as the no-match marker and leads to the
            // skipValue branch.
            char c = 65535;

            if (name != null) {
                switch (name) {
                    case "enterprise_verify_reason":
                        c = 0;
                        break;
                    case "has_cert":
                        c = 1;
                        break;
                    case "authentication_badge":
                        c = 2;
                        break;
                    case "custom_verify":
                        c = 3;
                        break;
                }
            }

            if (c == 0) {
                if (reader.peek() != JsonToken.NULL) {
                    authenticationInfo.enterpriseVerifyReason = reader.nextString();
                } else {
                    reader.nextNull();
                }
            } else if (c == 1) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only true or false tokens; a quoted or numeric has_cert
                    // throws and aborts the parse.
                    authenticationInfo.hasCert = reader.nextBoolean();
                } else {
                    reader.nextNull();
                }
            } else if (c == 2) {
                if (reader.peek() != JsonToken.NULL) {
                    authenticationInfo.authenticationBadge = BackgroundInfoParser.parse(reader);
                } else {
                    reader.nextNull();
                }
            } else if (c != 3) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.NULL) {
                authenticationInfo.customVerify = reader.nextString();
            } else {
                reader.nextNull();
            }
        }
        reader.endObject();
        return authenticationInfo;
    }

    /**
     * Interface entry point forwarding to readAuthenticationInfo.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return readAuthenticationInfo(reader);
    }
}
