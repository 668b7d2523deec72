/*
 * Gives Gson a TypeToken for HashMap<String, String>, used for the banner-show setting.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class PreviewBannerShowToken extends TypeToken<HashMap<String, String>> {
}
