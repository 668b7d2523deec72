/*
 * Receives the result of a component data request, either a thrown error or one loaded data
 * object.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public interface SlashDataCallback {
	void onError(Throwable throwable);

	void onSuccess(BaseComponentData baseComponentData);
}
