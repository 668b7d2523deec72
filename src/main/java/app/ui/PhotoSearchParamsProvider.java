/*
 * Contract for objects that expose a photo search's business and logging enter parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;

public interface PhotoSearchParamsProvider {
    PhotoSearchBusinessEnterParams getBusinessParams();

    PhotoSearchLogEnterParams getLogParams();
}
