/*
 * Shows a message by passing it to the payment path resolver when it parses as a JSON object, and
 * as a toast otherwise.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONObject;

public final class JsonMessageUtils {
    public static final boolean isValidJson(String str) {
        // Strings shorter than two characters are rejected without parsing, since "{}" is the
        // shortest object.
        if (str != null && str.length() >= 2) {
            try {
                new JSONObject(str);
                return true;
            } catch (Exception unused) {
            }
        }
        return false;
    }

    public static final void showMessage(Fragment fragment, String str) {
        if (!StringParser.isNotEmpty(str) || str == null) {
            // Null or empty input falls back to a string resource.
            str = fragment.getString(R.string.jaf);
        }
        if (isValidJson(str)) {
            PaymentPathResolver.navigate(PaymentPathResolver.INSTANCE, fragment, str);
        } else {
            ToastBuilder toastBuilder = new ToastBuilder(fragment);
            toastBuilder.setText(str);
            toastBuilder.show();
        }
    }
}
