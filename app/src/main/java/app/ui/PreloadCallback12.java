/*
 * Listeners kept in the preloader's LJIILLIIL list; the preload listeners call exactly one of
 * these methods for event types 3, 5 and 2.
 */
package app.ui;

import android.util.Pair;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

public interface PreloadCallback12 {
	void onModelAdded(SimVideoUrlModel model);

	void onModelListAdded(List<SimVideoUrlModel> models);

	void onModelPairAdded(Pair<SimVideoUrlModel, String> modelAndUrl);
}
