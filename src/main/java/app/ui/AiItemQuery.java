/*
 * Source of AI content: a count plus a stream of content lists for given query parameters.
 */
package app.ui;

import java.util.List;

public interface AiItemQuery {
    int getCount();

    DataStream<List<AlbumAiContent>> query(ContentParams params);
}
