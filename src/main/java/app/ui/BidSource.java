package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Answers whether an id matches a path and value, and fetches ids for a batch of names.
 */
public interface BidSource {
    DefaultBidSource DEFAULT = DefaultBidSource.INSTANCE;

    boolean matchesId(long id,
                      String path,
                      String value
    );

    Map<String, Long> fetchIds(List<String> names);
}
