/*
 * An empty subclass that fixes GuideLoadResult's type parameter to CommonResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.model.CommonResponse;

public final class RestrictAwemeResult extends GuideLoadResult<CommonResponse> {
}
