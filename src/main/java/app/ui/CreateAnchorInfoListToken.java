/*
 * Gson type token that keeps the element type of ArrayList<CreateAnchorInfo>, which erasure would
 * otherwise lose.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import java.util.ArrayList;

public final class CreateAnchorInfoListToken extends TypeToken<ArrayList<CreateAnchorInfo>> {
}
