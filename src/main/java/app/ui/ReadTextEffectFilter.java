/*
 * Decides whether one speaker bean should be shown, and inserts it at the front of matching groups
 * of voice beans. isAvailable checks a feature gate, commerce mode, the speaker id and the
 * region-specific category. filter looks at the head bean of each group and uses the device region
 * to pick which category keys count as a match. For the "jp" and "br" regions the held bean itself
 * is inserted, and its category is overwritten with the group head's category. For any other
 * region a copied object is inserted instead, so the held bean's own category is not changed.
 */
package app.ui;

import android.os.Parcelable;
import android.util.LruCache;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService;
import com.ss.android.ugc.aweme.editSticker.text.bean.ReadTextEffectSpeakerExtra;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.port.IAVSettingService;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;
import com.ss.android.ugc.gamora.editor.sticker.read.TTSCategory;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class ReadTextEffectFilter extends SpeakerBeanProvider {
	public final String speakerId;
	public final boolean speakerFilterEnabled;

	public final ReadTextEffectBean textEffectBean;

	/**
	 * str is the speaker id to match, and z turns the speaker check on. Without it, isAvailable
	 * always returns false.
	 */
	public ReadTextEffectFilter(String str, ReadTextEffectBean readTextEffectBean, boolean z) {
		this.speakerId = str;
		this.textEffectBean = readTextEffectBean;
		this.speakerFilterEnabled = z;
	}

	@Override
	public final boolean isAvailable() {
		// When the gate is off, false is returned before any service is looked up.
		if (!InstantCloneGate.isEnabled()) {
			return false;
		}
		// The returned service is used without a null check.
		ICommerceToolsMusicService service = (ICommerceToolsMusicService) ServiceManager.get().getService(ICommerceToolsMusicService.class);

		if (!service.isCommerceModeEnabled()) {
			if (this.speakerFilterEnabled) {
				ReadTextEffectSpeakerExtra readTextEffectSpeakerExtra = null;
				if (this.textEffectBean != null) {
					readTextEffectSpeakerExtra = this.textEffectBean.mSpeaker;
				}
				// StringsKt.equals with false compares case-sensitively and treats two nulls as
				// equal. So a null speakerId matches a bean with no speaker extra.
				if (StringsKt.equals(readTextEffectSpeakerExtra != null ? readTextEffectSpeakerExtra.speakreID : null, speakerId, false)) {
					IAVSettingService settingService = ServiceManager.get().getService(IAVSettingService.class);
					// countryKey stays empty when the setting service, its locale or the region
					// code is null. An empty key falls through to the default branch.
					String countryKey;
					if (settingService != null) {
						Locale countryLocale = settingService.getCountryLocale();
						if (countryLocale != null) {
							LruCache<Integer, String> cache = LocaleCodeCache.localeCache;
							countryKey = LocaleUtils.getRegionCode(countryLocale);
							if (countryKey == null) {
								countryKey = "";
							}
						} else {
							countryKey = "";
						}
					} else {
						countryKey = "";
					}
					// Lowercasing with Locale.ROOT lets "JP" match. The result is true only when
					// the category key is neither of this region's two keys. For example, in "br"
					// the category "new" gives false and "recommended" gives true, and a null
					// category key gives true.
					if (countryKey.toLowerCase(Locale.ROOT).equals("jp")) {
						if (!StringsKt.equals(this.textEffectBean != null && this.textEffectBean.category != null ? this.textEffectBean.category.key : null, "vop_creators", false) && !StringsKt.equals(this.textEffectBean != null && this.textEffectBean.category != null ? this.textEffectBean.category.key : null, "vop_creators_rank", false)) {
							return true;
						}
					} else if (countryKey.toLowerCase(Locale.ROOT).equals("br")) {
						if (!StringsKt.equals(this.textEffectBean != null && this.textEffectBean.category != null ? this.textEffectBean.category.key : null, "new", false) && !StringsKt.equals(this.textEffectBean != null && this.textEffectBean.category != null ? this.textEffectBean.category.key : null, "newvoices_rank", false)) {
							return true;
						}
					} else if (!StringsKt.equals(this.textEffectBean != null && this.textEffectBean.category != null ? this.textEffectBean.category.key : null, "recommended", false) && !StringsKt.equals(this.textEffectBean != null && this.textEffectBean.category != null ? this.textEffectBean.category.key : null, "recommend_rank", false)) {
						return true;
					}
					// Reached when the category already equals one of this region's keys.
					return false;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	@Override
	public final void filter(List<List<ReadTextEffectBean>> list) {
		// The region is resolved again for every group, although it does not change within the
		// loop.
		for (List<ReadTextEffectBean> list2 : list) {
			// Only the head bean of each group decides whether the group gets the insertion.
			ReadTextEffectBean ttsReadTextEffectSpeakerBean = ListUtils17.first(list2);
			IAVSettingService settingService = ServiceManager.get().getService(IAVSettingService.class);
			String countryKey;
			if (settingService != null) {
				Locale countryLocale = settingService.getCountryLocale();
				if (countryLocale != null) {
					LruCache<Integer, String> cache = LocaleCodeCache.localeCache;
					countryKey = LocaleUtils.getRegionCode(countryLocale);
					if (countryKey == null) {
						countryKey = "";
					}
				} else {
					countryKey = "";
				}
			} else {
				countryKey = "";
			}
			if (countryKey.toLowerCase(Locale.ROOT).equals("jp")) {
				// When the head's category is "vop_creators" or "vop_creators_rank", the held bean
				// takes the head's category, if the head has one, and is added at index 0 ahead of
				// the old head.
				if (StringsKt.equals(ttsReadTextEffectSpeakerBean != null && ttsReadTextEffectSpeakerBean.category != null ? ttsReadTextEffectSpeakerBean.category.key : null, "vop_creators", false) || StringsKt.equals(ttsReadTextEffectSpeakerBean != null && ttsReadTextEffectSpeakerBean.category != null ? ttsReadTextEffectSpeakerBean.category.key : null, "vop_creators_rank", false)) {
					if (this.textEffectBean != null) {
						if (!(ttsReadTextEffectSpeakerBean == null || ttsReadTextEffectSpeakerBean.category == null)) {
							this.textEffectBean.category = ttsReadTextEffectSpeakerBean.category;
						}
						// The same instance goes into every matching group, so its category
						// reflects the last group that assigned one.
						ListProtector.add(list2, 0, this.textEffectBean);
					}
				}
			} else if (countryKey.toLowerCase(Locale.ROOT).equals("br")) {
				// Same as the "jp" branch, using the keys "new" and "newvoices_rank".
				if (StringsKt.equals(ttsReadTextEffectSpeakerBean == null || ttsReadTextEffectSpeakerBean.category == null ? null : ttsReadTextEffectSpeakerBean.category.key, "new", false) || StringsKt.equals(ttsReadTextEffectSpeakerBean == null || ttsReadTextEffectSpeakerBean.category == null ? null : ttsReadTextEffectSpeakerBean.category.key, "newvoices_rank", false)) {
					if (this.textEffectBean != null) {
						if (!(ttsReadTextEffectSpeakerBean == null || ttsReadTextEffectSpeakerBean.category == null)) {
							this.textEffectBean.category = ttsReadTextEffectSpeakerBean.category;
						}
						ListProtector.add(list2, 0, this.textEffectBean);
					}
				}
			} else {
				// Default region keys are "recommended" and "recommend_rank". On a match, the
				// object returned by ImageAlbumCopier.copy, cast to ReadTextEffectBean, takes the
				// head's category and is inserted in place of textEffectBean itself.
				if (StringsKt.equals(ttsReadTextEffectSpeakerBean == null || ttsReadTextEffectSpeakerBean.category == null ? null : ttsReadTextEffectSpeakerBean.category.key, "recommended", false) || StringsKt.equals(ttsReadTextEffectSpeakerBean == null || ttsReadTextEffectSpeakerBean.category == null ? null : ttsReadTextEffectSpeakerBean.category.key, "recommend_rank", false)) {
					if (this.textEffectBean != null) {
						Parcelable copy = ImageAlbumCopier.copy(this.textEffectBean);
						ReadTextEffectBean copyUseParcel = (ReadTextEffectBean) copy;
						if (!(ttsReadTextEffectSpeakerBean == null || ttsReadTextEffectSpeakerBean.category == null)) {
							copyUseParcel.category = ttsReadTextEffectSpeakerBean.category;
						}
						ListProtector.add(list2, 0, copy);
					}
				}
			}
		}
	}
}
