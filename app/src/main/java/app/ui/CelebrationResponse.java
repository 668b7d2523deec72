/*
 * Response type that adds nothing to BaseResponse; it only gives it a distinct name.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class CelebrationResponse extends BaseResponse {
}
