/*
 * Decides, on each call, whether to show a promo for binding a card, using remote settings and two
 * values kept in Keva: an open counter and the time of the last show. The counter cycles from 0 to
 * freqInOpenCounts minus 1, and a show is possible only when it is 0 and at least freqInMins
 * minutes have passed. On the very first call the stored time is set to now, so the first interval
 * counts from that call.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcCcdcBindPromoRetentionConfigModel;

import X._00x9;
import X._01ih;

import kotlin.Unit;

public final class RetentionPromoGate {

	public static final RetentionPromoGate INSTANCE;
	public static final PipoEcCcdcBindPromoRetentionConfigModel defaultConfig;

	public static boolean shouldShowRetentionPromo() {
		// Falls back to defaultConfig when the setting is absent, and again below if the lookup
		// still returns null.
		PipoEcCcdcBindPromoRetentionConfigModel config = (PipoEcCcdcBindPromoRetentionConfigModel) SettingsManager.LIZLLL().LJIIIIZZ("pipo_ec_ccdc_bind_promo_retention_config", PipoEcCcdcBindPromoRetentionConfigModel.class, defaultConfig);
		if (config == null) {
			config = defaultConfig;
		}

		Keva keva = PromoKevaHolder.keva;
		int retentionCount = keva.getInt("ccdc_bind_promo_retention_count", 0);
		long lastTimestamp = keva.getLong("ccdc_bind_promo_last_retention_time", 0L);
		// 0 means no time was stored yet; seeding it with now means a show cannot happen on the
		// first check unless freqInMins is 0.
		if (lastTimestamp == 0L) {
			lastTimestamp = System.currentTimeMillis();
			keva.storeLong("ccdc_bind_promo_last_retention_time", lastTimestamp);
		}

		// Shown only on the first open of each cycle and once the minute interval has passed.
		boolean shouldShow = false;
		if (config.isDialogEnabled && retentionCount == 0) {
			// Worked example: with freqInMins 60, a gap of 3,600,000 ms or more passes the check.
			shouldShow = System.currentTimeMillis() - lastTimestamp >= config.freqInMins * 60 * 1000;
		}

		try {
			// With freqInOpenCounts 3, the stored count goes 1, 2, 0, 1 and so on; any failure
			// here is caught and the decision is still returned.
			keva.storeInt("ccdc_bind_promo_retention_count", (int) ((retentionCount + 1) % config.freqInOpenCounts));
			_01ih.constructor_impl(Unit.INSTANCE);
		} catch (Throwable failure) {
			_01ih.constructor_impl(new _00x9(failure));
		}

		if (shouldShow) {
			// Restarts the interval from the moment of this show.
			PromoKevaHolder.keva.storeLong("ccdc_bind_promo_last_retention_time", System.currentTimeMillis());
		}

		return shouldShow;
	}

	static {
		INSTANCE = new RetentionPromoGate();
		// The dialog is disabled, and both intervals are large enough that the gate stays closed.
		defaultConfig = new PipoEcCcdcBindPromoRetentionConfigModel(false, 999999999L, 999999999L);
	}
}
