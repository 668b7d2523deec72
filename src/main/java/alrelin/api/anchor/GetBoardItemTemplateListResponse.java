/*
 * Response wrapper for a page of BoardItemTemplate entries with has_more and next_offset, keyed by
 * _0Cdb.
 */
package alrelin.api.anchor;

import X._0Cdb;

import com.bytedance.android.livesdk.model.BoardItemTemplate;

import java.util.ArrayList;
import java.util.List;

public final class GetBoardItemTemplateListResponse {

    @_0Cdb("data")
    public ResponseData data;

    public static final class ResponseData {
        /**
         * Starts as an empty list on a new instance.
         */
        @_0Cdb("board_item_template_list")
        public List<BoardItemTemplate> boardItemTemplateList = new ArrayList<>();
        @_0Cdb("has_more")
        public boolean hasMore;
        /**
         * An int, the same type as offset in GetBoardItemTemplateListReq.
         */
        @_0Cdb("next_offset")
        public int nextOffset;
    }
}
