/*
 * Declares two network calls for a style, each keyed by style_id and delivering its model through
 * a continuation. One fetches the style's detail; the other pages through its video list.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.model.AIMEDetailListModel;
import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel;

public interface AimeStyleApi {

    AimeStyleApiHolder INSTANCE = AimeStyleApiHolder.INSTANCE;

    /**
     * The scene value is sent as a query parameter.
     */
    @ApiPath("tiktok/v1/aistyle/detail")
    Object fetchDetail(
            @ApiQuery("style_id") String styleId,
            @ApiQuery("scene") int scene,
            Continuation<? super AIMEDetailModel> continuation
    );

    /**
     * cursor and count select which page of the list is returned.
     */
    @ApiPath("tiktok/v1/aistyle/aweme")
    Object fetchAwemeList(
            @ApiQuery("style_id") String styleId,
            @ApiQuery("cursor") long cursor,
            @ApiQuery("count") long count,
            Continuation<? super AIMEDetailListModel> continuation
    );
}
