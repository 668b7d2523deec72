/*
 * Maps a list of comment models to a new list of their ids, keeping the input order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ExtractIdsMapper<T, R> implements ValueMapper {
    public static final ExtractIdsMapper INSTANCE = new ExtractIdsMapper<>();

    @Override
    public final Object apply(Object o) {
        List comments = (List) o;
        ArrayList arrayList = new ArrayList<>(IterableSizeUtils.collectionSizeOrDefault(comments, 10));
        for (BaseCommentModel comment : (List<BaseCommentModel>) comments) {
            // Duplicate ids are kept, and an empty input list gives an empty result list.
            arrayList.add(comment.id);
        }
        return arrayList;
    }
}
