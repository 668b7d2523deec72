/*
 * Gives Gson a TypeToken for HashMap<String, String>, used for the banner-click setting.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class PreviewBannerClickToken extends TypeToken<HashMap<String, String>> {
}
