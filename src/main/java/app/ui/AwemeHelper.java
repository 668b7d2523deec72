/*
 * Static helpers that read an Aweme and never throw on a missing nested object. They return a
 * fallback of null, false or empty text instead. One picks an item id, one joins the creation
 * functions used, and one copies push-related intent extras into a FeedParam's navigation
 * arguments. Two more classify an ad's components and the music type. The methods share no state
 * and can be called in any order.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.CreationInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;
import java.util.Map;

public final class AwemeHelper {

	public static final String getItemIdOrAid(Aweme aweme) {
		// Preference order: IM item id if non-empty, else aid if non-empty, else the fake aid; a
		// null aweme gives null. Example: IM item id "" and aid "123" returns "123".
		return aweme != null
				? (
				(AwemeBizExtKt.getImItemId(aweme) == null || AwemeBizExtKt.getImItemId(aweme).length() == 0)
						? (
						(aweme.getAid() == null || aweme.getAid().length() == 0)
								? AwemeBizExtKt.getFakeAid(aweme)
								: aweme.getAid()
				)
						: AwemeBizExtKt.getImItemId(aweme)
		)
				: null;
	}

	public static final String getCreationUsedFunctions(Aweme aweme) {
		CreationInfo creationInfo = aweme != null ? aweme.getCreationInfo() : null;
		if (creationInfo != null) {
			List<String> funcs = creationInfo.getCreationUsedFunctions();
			// Functions are joined with a comma separator; a null aweme, creation info, list or
			// joined result all fall through to the empty string below.
			String joined = funcs != null ? ListUtils10.joinToString(funcs, ",", null, null, null, 62) : null;
			if (joined != null) {
				return joined;
			}
		}
		return "";
	}

	public static final void applyPushExtras(FeedParam feedParam, Activity activity) {
		if (activity != null) {
			Intent intent = activity.getIntent();
			if (intent != null) {
				BaseBundle bundle;
				try {
					// Reading extras can throw; both a throw and a null bundle end the method
					// without touching feedParam, which must be non-null once extras are found.
					bundle = intent.getExtras();
					if (bundle == null) {
						return;
					}
				} catch (Exception e) {
					// unreadable extras: nothing to apply
					return;
				}
				DetailNavArgModel navArgModel = feedParam.getNavArgModel();
				if (navArgModel != null) {
					// A missing "is_from_push" key yields 0, while missing "push_type" or
					// "push_id" keys are stored as null.
					navArgModel.setFromPush(bundle.getInt("is_from_push", 0));
					navArgModel.setPushType(bundle.getString("push_type"));
					navArgModel.setPushId(bundle.getString("push_id"));
				}
			}
		}
	}

	public static final boolean hasCarouselProductTiles(Aweme aweme) {
		// Non-ad items return false here before their raw ad data is read.
		if (!AwemeExtKt.isAdTraffic(aweme)) {
			return false;
		}
		AwemeRawAd ad = aweme.getAwemeRawAd();
		AnoleModel anole = ad != null ? ad.getAnoleModel() : null;
		Map<String, AnoleComponentModel> components = anole != null ? anole.getComponents() : null;
		if (components != null) {
			// Only the presence of the key matters; the component stored under it is not
			// inspected.
			return components.containsKey("carousel_product_tiles");
		}
		return false;
	}

	public static final String getMusicType(final Aweme aweme) {
		String result = null;
		final Music music = (aweme != null) ? aweme.getMusic() : null;

		if (music != null) {
			// PGC music is "pgc"; other music with matched PGC sound info is "fold_ugc";
			// everything else is "ugc". A null aweme or music leaves the result null.
			result = (music.isPgc()) ? "pgc" : (music.getMatchedPGCSoundInfo() != null) ? "fold_ugc" : "ugc";
		}

		return result;
	}
}
