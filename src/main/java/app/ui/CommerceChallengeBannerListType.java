/*
 * Gson TypeToken subclass that keeps the element type of List<CommerceChallengeBanner> for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.discover.model.CommerceChallengeBanner;

import java.util.List;

public class CommerceChallengeBannerListType extends TypeToken<List<CommerceChallengeBanner>> {
}
