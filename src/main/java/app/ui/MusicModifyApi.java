/*
 * Declares a form POST that changes an item's music from a previous music id to a new one, with a
 * retry value.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface MusicModifyApi {
    @EmptyMarkerAnnotation8
    @PostPath("/aweme/v1/promote/api/item/modify/music")
    ApiCall<BaseResponse> modifyMusic(@FieldParam("itemID") String str, @FieldParam("prevMusicID") String str2, @FieldParam("modifyMusicID") String str3, @FieldParam("retry") int i);
}
