/*
 * Immutable list item carrying a rank data model, a brief description, a start and end time, a
 * type, a sort order, a count and a title; getData returns only the data model.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankDescriptionItem extends RankItem2 {
    public final RankDataModel data;
    public final RankListV2Response.BriefDescription description;
    public final long startTime;
    public final long endTime;
    /**
     * RankStickerToggleTask reads this type: values 1, 2 and 3 each flip one of three view-holder
     * flags, and any other value flips none.
     */
    public final int type;
    public final int sortOrder;
    public final int count;
    public final String title;

    public RankDescriptionItem(RankDataModel data, RankListV2Response.BriefDescription description, long startTime, long endTime, int type, int sortOrder, int count, String title) {
        this.data = data;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.sortOrder = sortOrder;
        this.count = count;
        this.title = title;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
