/*
 * Declares an empty generic abstract subtype of BaseResponse with an element type E.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public abstract class BaseListResponse2<E> extends BaseResponse {
}
